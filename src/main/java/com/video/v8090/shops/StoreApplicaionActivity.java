package com.video.v8090.shops;

/**
 * 申请开店: 还没有店铺时的开店申请表, 就是审核失败后重新申请的那张表 (没有审核结果)。
 */
public class StoreApplicaionActivity extends StoreAppliResultsActivity {
}
