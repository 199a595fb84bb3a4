/*
 * Builds one row per task for a ListView-style BaseAdapter, reusing convertView when it is given.
 * getView fills in the name, a finished/total counter, a description shown only when getIszhan()
 * is 1, and the go button's state. Clicking go dispatches on the task code to one of the yaoqing
 * callbacks given at construction. The list is stored as passed and is not refreshed by the
 * adapter.
 */
package com.video.v8090.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.mine.model.Qian;

import java.util.List;

/**
 * 任务列表: 名字、进度、展开时的说明和"去完成"。去完成按任务编号交给页面:
 * 1001 邀请好友, 1002 关注, 1003 发布视频, 1015/1016 看视频打赏 (编号一并交出)。
 */
public class TaskRAdapter extends BaseAdapter {

    /** 任务页实现的去完成动作 */
    public interface yaoqing {
        void yaoqin();

        void guanzhu();

        /**
         * Receives the task code itself, "1015" or "1016", so the page can tell the two tasks
         * apart.
         */
        void dashang(String type);

        void fabu();
    }

    private final List<Qian.ObjBean.TbScoreTaskListBean> list;
    private final Context context;
    private final yaoqing callback;

    public TaskRAdapter(List<Qian.ObjBean.TbScoreTaskListBean> list, Context context, yaoqing callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Qian.ObjBean.TbScoreTaskListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they do not stay stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. Every field below is reset on each call, so nothing
        // from the previous task carries over.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_task_list, parent, false);
        final Qian.ObjBean.TbScoreTaskListBean task = getItem(position);
        ((TextView) view.findViewById(R.id.tv_task_name)).setText(task.getTaskName());
        ((TextView) view.findViewById(R.id.tv_task_num)).setText(task.getFinishNum() + "/" + task.getTaskNum());
        TextView desc = view.findViewById(R.id.tv_task_desc);
        desc.setText(task.getTaskDesc());
        // Any value other than 1 hides the description.
        desc.setVisibility(task.getIszhan() == 1 ? View.VISIBLE : View.GONE);
        TextView go = view.findViewById(R.id.tv_task_go);
        // IsUpgrade "1" disables the button and switches its label to str_task_all_done. Any other
        // value, null included, keeps it active. Progress text above: finishNum 2 and taskNum 5
        // give "2/5".
        go.setEnabled(!"1".equals(task.getIsUpgrade()));
        go.setText(go.isEnabled() ? R.string.str_task_go : R.string.str_task_all_done);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes other than the five listed do nothing; "1015" and "1016" share one branch.
                switch (task.getTaskCode()) {
                    case "1001":
                        callback.yaoqin();
                        break;
                    case "1002":
                        callback.guanzhu();
                        break;
                    case "1003":
                        callback.fabu();
                        break;
                    case "1015":
                    case "1016":
                        callback.dashang(task.getTaskCode());
                        break;
                    default:
                        break;
                }
            }
        });
        return view;
    }
}
