/*
 * Shows a message saying why the user was removed, picked from the "ti" intent extra, and closes
 * the screen when tv_fhsy is tapped. mes comes from the generated binding, while tv_fhsy is looked
 * up directly here.
 */
package com.video.v8090.live.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;

/*踢出*/
public class kickoutActivity extends BaseActivity {

    private String ti;
    private TextView tv_fhsy;

    @BindView(R.id.mes)
    TextView mes;

    @Override
    protected void initView() {
        tv_fhsy = findViewById(R.id.tv_fhsy);
        // Only "la", "la_manager", "ti_manager" and "ti" set a message. Any other value, or a
        // missing extra (null), leaves mes with its layout text. equals is called on the literal,
        // so a null ti cannot throw.
        ti = getIntent().getStringExtra("ti");
        if ("la".equals(ti)) {
            mes.setText(APP.getContext().getString(R.string.str_kay_have_anchor_blacklist));
        } else if ("la_manager".equals(ti)) {
            mes.setText(APP.getContext().getString(R.string.str_kay_have_manager_blacklist));
        } else if ("ti_manager".equals(ti)) {
            mes.setText(APP.getContext().getString(R.string.str_kay_have_manager_checkout));
        } else if ("ti".equals(ti)) {
            mes.setText(APP.getContext().getString(R.string.str_kay_have_anchor_checkout));
        }


        tv_fhsy.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Only this screen closes, returning to whatever is beneath it on the back stack.
                finish();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_kickout;
    }

    @Override
    protected void initListener() {

    }
}
