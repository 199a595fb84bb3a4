/*
 * Shows a two-column staggered grid of nearby videos, fetched page by page through
 * VideoListPresentImpl, which reports back through loadVideoList or error. initView reads the
 * saved district code and coordinates, loads district names from the bundled address.json asset,
 * then requests page 1. On Android M and above it first checks the location and phone-state
 * permissions. Pull-to-refresh resets page to 1, load-more increments it, and error rolls that
 * increment back. Picking a district in the bottom dialog geocodes its name, rebuilds the request
 * parameters from the returned coordinates and district code, and reloads from page 1, while
 * EventBus like events update the matching item's like flag and count in place.
 */
package com.video.v8090.video.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.db.dao.NearDao;
import com.video.v8090.listener.OnItemClickListener;
import com.video.v8090.live.mode.AddressJson;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DeviceUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.video.activity.NearActivity;
import com.video.v8090.video.adapter.NearAdapter;
import com.video.v8090.video.adapter.NearAddressAdapter;
import com.video.v8090.video.bean.HotVideo;
import com.video.v8090.video.bean.VideoInfoBean;
import com.video.v8090.video.impl.VideoListPresentImpl;
import com.video.v8090.video.present.VideoListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearFragment extends BaseFragment implements OnItemClickListener, VideoListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page: loadVideoList replaces the list only when this is 1, onLoadMore raises it,
     * and error lowers it again but never below 1.
     */
    private int page;//视频列表页码
    /**
     * getVideoList fills this with userId, deviceId and city, and getLatlon replaces it with
     * district and coordinate keys; refresh and load-more reuse whichever map is current, and only
     * refresh rewrites userId.
     */
    private Map<String, Object> objMap;//视频列表传参
    private VideoListPresentImpl videoListPresent;
    /**
     * The same list instance is handed to NearAdapter, so clearing or adding here changes what the
     * grid shows after notifyDataSetChanged.
     */
    private List<HotVideo.DataBean> videos;//视频列表
    private NearAdapter adapter;
    private String fileName = "address.json";
    private NearAddressAdapter adapter1;
    private Dialog dialog;
    /**
     * These start from saved account values, fall back to Constant coordinates when empty, are
     * overwritten by a successful geocode, and are forwarded to NearActivity on item click.
     */
    private String adcode, lng, lat;
    private static NearFragment instance;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final static int BAIDU_READ_PHONE_STATE = 100;

    /**
     * Returns one shared fragment until it is destroyed, so fields like page, videos and index
     * carry over whenever it is shown again.
     */
    public static synchronized NearFragment newInstance() {
        if (instance == null) {
            instance = new NearFragment();
        }
        return instance;
    }

    /**
     * EventBus payload carrying a video id and a like state, where 0 un-likes and 1 likes; any
     * other value leaves the matching item unchanged.
     */
    public static class UpdateThumbMessageEvent {
        private String id;
        private int isLikeState;

        public UpdateThumbMessageEvent(String id, int isLikeState) {
            this.id = id;
            this.isLikeState = isLikeState;
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_near;
    }

    @Override
    protected void initView() {
        // The same fragment instance can have its view rebuilt, so initView may run again;
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//加载EventBus
        }
        adcode = AccountUtils.getAdCode();
        lat = AccountUtils.getCityLat();
        lng = AccountUtils.getCityLng();
        Log.i("code", Constant.citySheng);
        // Empty stored coordinates fall back to the Constant defaults, converted to strings
        // because every later use passes them as text.
        if (lat.isEmpty()) {
            lat = String.valueOf(Constant.lat);
        }
        if (lng.isEmpty()) {
            lng = String.valueOf(Constant.lng);
        }
        videos = new ArrayList<>();
        adapter = new NearAdapter(getActivity(), videos);
        // Automatic gap handling is off, so span assignments are invalidated on every scroll state
        // change to make the layout manager place items of differing heights again.
        final StaggeredGridLayoutManager mMLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mMLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(mMLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                mMLayoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setAdapter(adapter);
        // mlist must be filled here before showDialog can list any districts.
        initAddress();
        getVideoList();
    }


    /**
     * Keeps only districtName from each tbDistrictDict entry. If the asset can't be read, getJson
     * returns an empty string, the JSONObject constructor throws, and mlist stays empty after the
     * clear; a parse error partway leaves the entries read up to that point.
     */
    private void initAddress() {
        //将json数据变成字符串
        String assetsData = getJson(getActivity(), fileName);
        mlist.clear();
        try {
            JSONObject jsonObject = new JSONObject(assetsData);
            JSONArray jsonArray = jsonObject.getJSONArray("tbDistrictDict");
            for (int i = 0; i < jsonArray.length(); i++) {
                AddressJson.TbDistrictDictBean tbDistrictDictBean = new AddressJson.TbDistrictDictBean();
                JSONObject object = jsonArray.getJSONObject(i);
                tbDistrictDictBean.setDistrictName(object.getString("districtName"));
                mlist.add(tbDistrictDictBean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 用作视频列表APi请求的
     */
    private void getVideoList() {
        videoListPresent = new VideoListPresentImpl(this);
        String cityname = AccountUtils.getcity();
        // With no saved city, the localized default city string is sent instead.
        if (TextUtils.isEmpty(cityname)) {
            cityname = APP.getContext().getString(R.string.l_city);
        }
        objMap = new HashMap<>();
        objMap.put("userId", AccountUtils.getUerId());
        objMap.put("deviceId", DeviceUtils.getDeviceId());
        objMap.put("city", cityname);

        // Clearing the list and resetting page makes the first response be treated as page 1 by
        // loadVideoList.
        videos.clear();
        page = 1;
        // From M on, dangerous permissions are granted at run time, so the first load waits for
        // permissionInfo; on older versions they were granted at install and the load starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionInfo();
        } else {
            videoListPresent.loadVideoList(RequestUtil.getRequestData(objMap, page), getActivity());
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateThumbMessageEvent event) {
        // Scans for the first item whose id equals the event id and moves its like count by one,
        // so "12" becomes "11" on un-like or "13" on like; an empty id matches nothing, but the
        // adapter is still refreshed.
        for (int i = 0; i < videos.size(); i++) {
            if (!TextUtils.isEmpty(event.id))
                if (event.id.equals(videos.get(i).getId())) {
                    if (event.isLikeState == 0) {
                        videos.get(i).setLike(false);
                        videos.get(i).setLikeNum("" + (Integer.parseInt(videos.get(i).getLikeNum()) - 1));
                    } else if (event.isLikeState == 1) {
                        videos.get(i).setLike(true);
                        videos.get(i).setLikeNum("" + (Integer.parseInt(videos.get(i).getLikeNum()) + 1));
                    }
                    break;
                }
        }
        adapter.notifyDataSetChanged();
    }

    private void permissionInfo() {
        // All three permissions must already be granted to load at once; otherwise all three are
        // requested and the load resumes in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            videoListPresent.loadVideoList(RequestUtil.getRequestData(objMap, page), getActivity());
        } else {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.READ_PHONE_STATE
            }, BAIDU_READ_PHONE_STATE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here pairs with the registration in initView, so events stop reaching a
        // fragment without views until it is registered again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same class lock as newInstance and clears the shared instance only if it is
        // this fragment, so the next newInstance call builds a fresh one.
        synchronized (NearFragment.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    public void onItemClick(View childView, int position) {
        // Ignores a position past the current list, for example a tap that lands after a refresh
        // has cleared it.
        if (videos.size() > position) {
            Intent intent = new Intent(getActivity(), NearActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("itemId", videos.get(position).getId());
            intent.putExtra("userId", videos.get(position).getUserId());
            // The page, coordinates and district code are sent as strings with the item, so the
            // detail screen can query with the same parameters.
            intent.putExtra("page", page + "");
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            intent.putExtra("district_no", adcode);
            intent.putExtra("from", "fujin");
            startActivityForResult(intent, 200);
        }
    }


    @Override
    public void loadVideoList1(List<VideoInfoBean> videos) {

    }

    @Override
    public void loadVideoList(List<HotVideo.DataBean> datas) {
        try {
            // Both calls are made because either a refresh or a load-more may have started this
            // response.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The empty view shows when the response is empty and nothing is listed yet, or when a
            // first page empties the list. An empty later page keeps the current items.
            if (datas.size() == 0 && adapter.getItemCount() <= 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                adapter.setData(videos);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                // A first page replaces everything, clearing both the list and the rows cached
                // through NearDao; later pages append, so a second page of 10 after 20 items gives
                // 30.
                if (page == 1) {
                    videos.clear();
                    try {
                        NearDao.getInstance().removeAllData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Each page's rows are also written through NearDao; a failure there is only
                // logged and doesn't stop the items from being shown.
                try {
                    NearDao.getInstance().insertOrUpdateAll(datas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                videos.addAll(datas);
                adapter.notifyDataSetChanged();
                // Shows the empty view if the list is still empty after this response was added.
                if (videos.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void error(String msg) {
        // Stops the refresh or load-more indicator and undoes the load-more increment: if page 3
        // fails, page returns to 2, so the next load-more asks for 3 again; page 1 stays as it is.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            // Only the first result, coarse location, decides whether loading goes ahead;
            // otherwise a toast is shown and nothing is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                videoListPresent.loadVideoList(RequestUtil.getRequestData(objMap, page), getActivity());
            } else {
                Toast.makeText(getActivity(), APP.getContext().getString(R.string.l_meiquanxian), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Unlike the first load and district loads, refresh uses loadVideoListNoLoadDialog, and it
        // writes userId again from AccountUtils before sending the current map.
        page = 1;//刷新将页码定位第一页
        objMap.put("userId", AccountUtils.getUerId());
        videoListPresent.loadVideoListNoLoadDialog(RequestUtil.getRequestData(objMap, page));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is raised before the request is sent, and error lowers it again if the request
        // fails.
        page++;//记录滑动加载的页数
        videoListPresent.loadVideoListNoLoadDialog(RequestUtil.getRequestData(objMap, page));
    }


    /**
     * District entries parsed from address.json; index selects one of them when the dialog is
     * confirmed.
     */
    private List<AddressJson.TbDistrictDictBean> mlist = new ArrayList<>();
    /**
     * Names shown in the dialog, rebuilt from mlist on each showDialog in the same order, so a
     * position means the same district in both lists.
     */
    private List<String> addlist1 = new ArrayList<>();

    @OnClick(R.id.near_add_view)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.near_add_view:
                showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 读取本地json文件(在assets目录下)
     *
     * @param context  上下文对象
     * @param fileName 文件名
     * @return json字符串
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        // 获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        // 使用IO流读取json文件内容
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Builds a new bottom dialog on each call, as wide as the screen and 70% of its height, so a
     * 1920 px tall screen gives a 1344 px dialog.
     */
    public void showDialog() {
        addlist1.clear();

        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_near_address, null);
        dialog.setContentView(contentView);
        ListView listView1 = contentView.findViewById(R.id.listview1);
        final LinearLayout layout = contentView.findViewById(R.id.allone);
        final TextView onetext = contentView.findViewById(R.id.onetext);
        final TextView oneline = contentView.findViewById(R.id.oneline);
        final TextView okButton = contentView.findViewById(R.id.ok);
        for (int i = 0; i < mlist.size(); i++) {
            addlist1.add(mlist.get(i).getDistrictName());
        }
        adapter1 = new NearAddressAdapter(addlist1, getActivity());
        listView1.setAdapter(adapter1);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getActivity().getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (getActivity().getResources().getDisplayMetrics().heightPixels * 0.7);
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
//接口回调
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Only records the tapped position and shows its name; nothing is fetched until
                // the confirm button is pressed.
                index = position;
                oneline.setVisibility(View.GONE);
                onetext.setText(addlist1.get(position));
            }
        });


        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oneline.setVisibility(View.VISIBLE);
                listView1.setVisibility(View.VISIBLE);
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is a field that defaults to 0 and keeps its value between dialogs, so
                // confirming without a tap uses the first district or the one tapped last time.
                String name = mlist.get(index).getDistrictName();
                getLatlon(name);
                dialog.dismiss();
            }
        });

    }

    /**
     * Position last tapped in the district list, read when the dialog is confirmed.
     */
    private int index;

    /**
     * Runs an asynchronous geocode of the district name. The callback acts only on result code
     * 1000; with at least one address it takes the first, stores its coordinates and district
     * code, replaces objMap, clears the list and reloads page 1. With no address it shows a toast,
     * and any other result code is ignored.
     */
    private void getLatlon(final String name) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
                if (resultCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);

                        lat = String.valueOf(geocodeAddress.getLatLonPoint().getLatitude());
                        lng = String.valueOf(geocodeAddress.getLatLonPoint().getLongitude());
                        adcode = geocodeAddress.getAdcode();

                        Log.e("==地理编码", "" + geocodeAddress.getAdcode());
                        Log.e("==纬度latitude", "" + lat);
                        Log.e("==经度longititude", "" + lng);

                        objMap = new HashMap<>();
                        objMap.put("district_no", adcode);
                        objMap.put("classify_id", "");
                        objMap.put("userId", AccountUtils.getUerId());
                        objMap.put("latitude", lat);
                        objMap.put("longitude", lng);

                        videos.clear();
                        page = 1;
                        videoListPresent.loadVideoList(RequestUtil.getRequestData(objMap, page), getActivity());
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.l_cuoname));
                    }

                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }
        });
        GeocodeQuery query = new GeocodeQuery(name.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(query);
    }
}
