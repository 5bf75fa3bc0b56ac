/*
 * Feeds an expandable list of tests grouped by day, with one group per day and one child per test.
 * A group header shows 今天 or 昨天 when its date string matches today or yesterday, and the raw date
 * otherwise. A child row shows the test's name, time, attempt count, best score and cover image,
 * plus a badge when the test is taken down. Tapping a child's title is reported through
 * MyClickListener with the group and child positions. setNewDatas swaps in a whole new list and
 * refreshes.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.TestBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class TestListAdapter extends BaseExpandableListAdapter {
    Context context;
    List<TestBean.DataBean.ListBean> timelist;
    private int vid;
    /**
     * Receives title taps; it must be set before any title is tapped, because the click handler
     * calls it directly.
     */
    private TestListAdapter.MyClickListener mListener;

    public void setOnClickListener(TestListAdapter.MyClickListener listener) {
        mListener = listener;
    }

    public interface MyClickListener {
        /**
         * Passes positions rather than the item, so the receiver looks the test up itself, for
         * example through getChild.
         */
        public void titleClick(int groupPosition, int childPosition);
    }

    public TestListAdapter(Context context, List<TestBean.DataBean.ListBean> timelist) {
        this.context = context;
        this.timelist = timelist;
    }

    @Override
    public int getGroupCount() {
        return timelist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's children are its info list; an empty info list gives a header with no rows.
        return timelist.get(groupPosition).getInfo().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return timelist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return timelist.get(groupPosition).getInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, while child ids come from each test's vid.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // hasStableIds reports these ids as stable, so they rely on vid identifying a test.
        return timelist.get(groupPosition).getInfo().get(childPosition).getVid();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Row recycling: a new row is inflated and its holder stored as the tag, while a recycled
        // row reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_watch_time, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.watchtime_title);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Today and yesterday are recomputed on every bind in the default time zone, so the labels
        // follow the clock whenever the list is redrawn.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(new Date());
        Calendar cal = new GregorianCalendar();
        cal.setTime(new Date());
        // Subtracting one day from now gives yesterday; Calendar rolls back across month and year
        // boundaries.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        String yesterdy = sdf.format(cal.getTime());

        // The group's time must use the same yyyy-MM-dd form for these equals checks to match; any
        // other string is shown unchanged.
        if (timelist.get(groupPosition).getTime().equals(time)) {
            groupViewHolder.tvTitle.setText("今天");
        } else if (timelist.get(groupPosition).getTime().equals(yesterdy)) {
            groupViewHolder.tvTitle.setText("昨天");
        } else {
            groupViewHolder.tvTitle.setText(timelist.get(groupPosition).getTime());
        }

        return convertView;
    }

    static class GroupViewHolder {
        TextView tvTitle;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_test_info, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.img = (ImageView) convertView.findViewById(R.id.testinfo_img);
            childViewHolder.title = (TextView) convertView.findViewById(R.id.testinfo_title);
            childViewHolder.time = (TextView) convertView.findViewById(R.id.testinfo_time);
            childViewHolder.num = (TextView) convertView.findViewById(R.id.testinfo_num);
            childViewHolder.score = (TextView) convertView.findViewById(R.id.testinfo_score);
            childViewHolder.xiajia= (TextView) convertView.findViewById(R.id.dianbo_xiajia);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        childViewHolder.title.setText(timelist.get(groupPosition).getInfo().get(childPosition).getName());
        childViewHolder.time.setText("测试时间：" + timelist.get(groupPosition).getInfo().get(childPosition).getAddtime());
        childViewHolder.num.setText("测试次数：" + timelist.get(groupPosition).getInfo().get(childPosition).getNum()+//测试次数
                "/" + timelist.get(groupPosition).getInfo().get(childPosition).getTestnum());//总测试次数
        childViewHolder.score.setText(timelist.get(groupPosition).getInfo().get(childPosition).getMaxscore()+"");//最高成绩

        vid = timelist.get(groupPosition).getInfo().get(childPosition).getVid();
        // The default_error drawable shows both while loading and on failure, dontAnimate skips
        // the fade-in, and RoundedCorners rounds the cover with a radius of 16 pixels.
        Glide.with(context).load(timelist.get(groupPosition).getInfo().get(childPosition).getImgcover())
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .dontAnimate()
                .transform(new RoundedCorners(16))
                .into(childViewHolder.img);

        // A new listener is built on each bind so it captures this row's positions; a recycled row
        // would otherwise report the positions of an earlier bind.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.titleClick(groupPosition,childPosition);
            }
        };
        childViewHolder.title.setOnClickListener(mOnClickListener);
        // Both branches set visibility because a recycled row may still show the badge from an
        // earlier test; type -1 marks the test as taken down.
        if (timelist.get(groupPosition).getInfo().get(childPosition).getType() == -1) {//已下架
            childViewHolder.xiajia.setVisibility(View.VISIBLE);
        }else {
            childViewHolder.xiajia.setVisibility(View.GONE);
        }


        return convertView;
    }


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    static class ChildViewHolder {
        TextView title;//名字、时间、测试次数、最高成绩
        TextView time;
        TextView num;
        TextView score;
        TextView xiajia;//下架
        ImageView img;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Keeps the caller's list reference without copying it, then tells the list view to redraw
     * every group and child.
     */
    public void setNewDatas(List<TestBean.DataBean.ListBean> dataList) {
        this.timelist = dataList;
        notifyDataSetChanged();
    }
}
