/*
 * Lets the user pick one or more report reasons on a live stream screen and submit them. onCreate
 * reads the resource and room identifiers from the launching intent and hooks seven checkboxes:
 * checking one appends its code from array to list, and unchecking removes it. The commit button
 * refuses an empty selection. Otherwise sendReport joins the codes with commas, puts them in a map
 * with the identifiers and the current user id, and hands the map to the presenter. Replies come
 * back through reportResult or fail, the LivePresentView callbacks implemented here.
 */
package com.video.v8090.video.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseBannerActivity;
import com.video.v8090.live.impl.LiveReportPresentImpl;
import com.video.v8090.live.present.LivePresentView;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*直播界面举报*/
public class ReporLivetActivity extends BaseBannerActivity implements LivePresentView {


    private LiveReportPresentImpl liveReportPresent;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.checkbox5)
    CheckBox checkbox5;
    @BindView(R.id.checkbox6)
    CheckBox checkbox6;
    @BindView(R.id.checkbox7)
    CheckBox checkbox7;
    /**
     * Copied from intent extras in onCreate; an extra the caller omits stays null and is still put
     * into the request map as a null value.
     */
    private String resourceId, resourceType, liveId, roomNo;
    private Map<String, Object> map;
    /**
     * Codes sent as the report type, matched by position to the boxes: checkboxN adds array[N-1].
     */
    private String array[] = {"1", "2", "3", "4", "5", "6", "7"};

    /**
     * Codes of the checked boxes in the order they were checked; a box fires only on a real state
     * change and remove(Object) drops the matching string, so each code appears at most once.
     */
    private List<String> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The checkbox fields are used just below, so they must already be bound once the layout
        // has been set here.
        setBaseContextView(R.layout.activity_live_report);
        setColumnText(R.string.report);
        liveReportPresent = new LiveReportPresentImpl(this);
        resourceId = getIntent().getStringExtra("resourceId");
        resourceType = getIntent().getStringExtra("resourceType");
        liveId = getIntent().getStringExtra("liveId");
        roomNo = getIntent().getStringExtra("roomNo");
        list = new ArrayList<>();
        // The seven listeners share this pattern and differ only in the index, so adding a box
        // means a new array entry and a matching listener.
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[0]);
                } else {
                    list.remove(array[0]);
                }
            }
        });

        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[1]);
                } else {
                    list.remove(array[1]);
                }
            }
        });


        checkbox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[2]);
                } else {
                    list.remove(array[2]);
                }
            }
        });

        checkbox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[3]);
                } else {
                    list.remove(array[3]);
                }
            }
        });

        checkbox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[4]);
                } else {
                    list.remove(array[4]);
                }
            }
        });


        checkbox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[5]);
                } else {
                    list.remove(array[5]);
                }
            }
        });
        checkbox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[6]);
                } else {
                    list.remove(array[6]);
                }
            }
        });

    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // An empty selection never reaches the presenter; the user gets a toast asking for a
        // reason instead.
        if (list.size() != 0) {
            sendReport();
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.l_jubaoliyou));
        }

    }

    private void sendReport() {
        // Joins with commas and no spaces: checking 3, then 1, then 5 gives list ["3","1","5"] and
        // type "3,1,5"; a box that was unchecked in between is simply absent.
        String type = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                type += list.get(i);
            } else {
                type += "," + list.get(i);
            }
        }
        // A fresh map is built on every submit, so a repeat submission sends the current
        // selection.
        map = new HashMap<String, Object>();
        map.put("reportType", type);
        map.put("resourceId", resourceId);
        map.put("resourceType", resourceType);
        map.put("reportUserid", AccountUtils.getUerId());
        map.put("liveId", liveId);

        map.put("roomNo", roomNo);
        liveReportPresent.liveReport(RequestUtil.getRequestData(map), this);
    }


    @Override
    public void reportResult(StatusBean json) {
        try {
            // Only the exact string "200" counts as success; it shows the server message and
            // closes the screen. Any other status is shown as status:msg and the screen stays
            // open. A null status throws in the switch and is caught below, so nothing is shown.
            switch (json.getStatus()) {
                case "200":
                    ToastUtils.showShort(json.getMsg());
                    finish();
                    break;
                default:
                    ToastUtils.showShort(json.getStatus() + ":" + json.getMsg());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(String msg) {
        // Failures are only logged under the tag fail; the user sees no message and the selection
        // is kept for another try.
        Log.i("fail", msg);

    }


}
