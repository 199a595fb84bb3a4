/*
 * Shows a shop's payment code screen. The logo and name come from the launching intent, and a QR
 * code is drawn from the shop id extra. The base title activity takes the title and layout from
 * the two getters, and initView fills the views.
 */
package com.video.v8090.shops;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;
import com.video.v8090.util.GlideUtil;

/**
 * 店铺收款码 (extra "sellerImg" 店铺 logo, "sellerName" 店名, "shopsid" 店铺 id): logo、店名和
 * 店铺 id 的二维码。
 */
public class ShopsZxingInviteActivity extends BaseTitleActivity {
    /**
     * Side in pixels of both the encoded matrix and the bitmap. The pixel loop relies on the two
     * being equal: 480 by 480 means 230,400 setPixel calls.
     */
    private static final int SIZE = 480;

    @Override
    protected int getTitleId() {
        return R.string.title_shop_pay_code;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shops_zxing_invite;
    }

    @Override
    protected void initView() {
        super.initView();
        GlideUtil.setImgUrl(this, getIntent().getStringExtra("sellerImg"), R.drawable.shop_photo, (ImageView) findViewById(R.id.iv_shop_logo));
        ((TextView) findViewById(R.id.tv_shop_name)).setText(getIntent().getStringExtra("sellerName"));
        try {
            BitMatrix matrix = new QRCodeWriter().encode(getIntent().getStringExtra("shopsid"), BarcodeFormat.QR_CODE, SIZE, SIZE);
            // RGB_565 has no alpha channel, which is enough for black and white, and uses two
            // bytes per pixel (480 × 480 × 2 = 460,800 bytes).
            Bitmap qr = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.RGB_565);
            for (int x = 0; x < SIZE; x++) {
                for (int y = 0; y < SIZE; y++) {
                    // A set bit in the matrix is a dark module, so it is drawn black and every
                    // other pixel white.
                    qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) findViewById(R.id.iv_shop_qr)).setImageBitmap(qr);
        } catch (WriterException e) {
            // If encoding fails, the QR view keeps whatever image its layout gave it, and only a
            // stack trace is printed.
            e.printStackTrace();
        }
    }
}
