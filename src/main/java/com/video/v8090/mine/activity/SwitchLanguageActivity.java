/*
 * Shows a choice between Chinese ("zh") and English ("en") and marks the one currently in effect.
 * On save it stores a new choice and restarts the app at MainActivity. initData builds the list
 * and its starting selection, initView hands that same list to the adapter, and taps update the
 * selection flags in place. initView must run after initData so the adapter gets the filled list,
 * and before initListener, which sets its listener on mAdapter.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.v8090.APP;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.adapter.ChangeLanguageAdapter;
import com.video.v8090.mine.model.ChangeLanguageBean;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.LanguageUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 切换语言页面
 */
public class SwitchLanguageActivity extends BaseActivity {
    @BindView(R.id.change_lan_recycler)
    RecyclerView changeLanRecycler;

    private ArrayList<ChangeLanguageBean> languageList = new ArrayList<>();
    private ChangeLanguageAdapter mAdapter;
    /**
     * Language code of the current selection; it is compared with the stored value when Save is
     * pressed.
     */
    private String language;

    @Override
    protected void initData() {
        ChangeLanguageBean chinese = new ChangeLanguageBean();//中文
        chinese.setLanguageName(APP.getContext().getString(R.string.ayd_change_lan_jtzw));
        chinese.setSelect(false);
        chinese.setLanguage("zh");
        ChangeLanguageBean english = new ChangeLanguageBean();//english
        english.setLanguageName(APP.getContext().getString(R.string.ayd_change_lan_en));
        english.setSelect(false);
        english.setLanguage("en");

        languageList.add(chinese);
        languageList.add(english);
        // When nothing is stored, the device locale's language decides the initial mark. A device
        // set to "fr" matches neither entry, so no row starts selected; a device set to "en"
        // selects English.
        String s = AccountUtils.getLanguage();
        if (TextUtils.isEmpty(s)) {
            language = Locale.getDefault().getLanguage();
        } else {
            language = s;
        }
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).getLanguage().equals(language)) {
                languageList.get(i).setSelect(true);
            } else {
                languageList.get(i).setSelect(false);
            }
        }
    }

    @Override
    protected void initView() {
        mAdapter = new ChangeLanguageAdapter(this, languageList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        changeLanRecycler.setLayoutManager(manager);
        changeLanRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnViewClickListener(new ChangeLanguageAdapter.OnViewClickListener() {
            @Override
            public void itemClick(View view, int i) {
                // The tapped row becomes the only selected one. The choice stays in memory until
                // Save is pressed.
                language = languageList.get(i).getLanguage();
                for (int j = 0; j < languageList.size(); j++) {
                    if (j == i) {
                        languageList.get(j).setSelect(true);
                    } else {
                        languageList.get(j).setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_language;
    }

    @OnClick({R.id.iv_adb_back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_adb_back:
                finish();
                break;
            case R.id.save:
                // Saving the language that is already stored only closes the page; any other
                // choice is applied and the app restarts.
                if (AccountUtils.getLanguage().equals(language)) {
                    finish();
                } else {
                    changeLanguage(language);
                }
                break;
            default:
                break;
        }
    }

    private void changeLanguage(String language) {
        // The app-wide locale is switched here only below Android 7.0 (API 24). On later versions
        // this method only writes the stored choice before restarting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUtil.changeAppLanguage(APP.getContext(), language);
        }
        AccountUtils.putLanguage(language);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK discards the existing back stack, so no earlier
        // activity instance survives the restart into MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
