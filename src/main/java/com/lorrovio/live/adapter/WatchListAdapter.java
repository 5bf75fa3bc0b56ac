/*
 * Feeds an Android expandable list of watch history: each group is one entry of timelist, and each
 * child is one item of that entry's info list. Group rows show today, yesterday or the entry's own
 * date string. Child rows switch between a live layout and an on-demand layout, and turn viewer
 * counts into short unit strings. Each child sits in a SwipeLayout: when a row opens, the one open
 * before it closes, and its wid goes into a shared field. A single delete click listener passes
 * that wid to the MyClickListener registered through setOnClickListener, which must be set before
 * any delete tap.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.WatchListBean;
import com.lorrovio.live.view.MyRCImageView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class WatchListAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Held by reference. setNewDatas swaps it, and every getter indexes into it directly.
     */
    List<WatchListBean.DataBean.ListBean> timelist;
    private MyClickListener mListener;
    /**
     * The swipe row that opened last. onStartOpen uses it to close that row when a different one
     * starts opening, so at most one delete button stays exposed.
     */
    private SwipeLayout currentExpandedSwipeLayout;
    /**
     * Scratch values rewritten on every getChildView call. people and expeople hold the formatted
     * counts of the row being bound and are read only during that same bind.
     */
    private BigDecimal bigDecimal;
    private double bg;
    private String people;
    private String expeople;
    /**
     * Id of the row whose swipe is open. onOpen sets it, onClose resets it to -1, and it stays 0
     * until the first open.
     */
    private int wid;
    private double percent;

    /**
     * Receives the wid of the row whose delete button was tapped.
     */
    public interface MyClickListener {
        void onDelete(int wid);
    }

    /**
     * One listener shared by every delete button. It reads wid at click time, so it reports the
     * row opened last rather than the row that owns the button.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mListener.onDelete(wid);
        }
    };

    public void setOnClickListener(MyClickListener listener) {
        this.mListener = listener;
    }

    public WatchListAdapter(Context context, List<WatchListBean.DataBean.ListBean> timelist) {
        this.context = context;
        this.timelist = timelist;
    }

    public int getGroupCount() {
        // One group per date entry in timelist.
        return timelist.size();
    }

    public int getChildrenCount(int groupPosition) {
        // Child count comes from the entry's info list.
        return timelist.get(groupPosition).getInfo().size();
    }

    public Object getGroup(int groupPosition) {
        return timelist.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return timelist.get(groupPosition).getInfo().get(childPosition);
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the item's wid, and group ids are the plain position. Together they back
        // the stable-id claim in hasStableIds.
        return timelist.get(groupPosition).getInfo().get(childPosition).getWid();
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Uses the view holder pattern. A fresh row is inflated and its title view cached in the tag,
     * and a recycled row reuses the cached holder.
     */
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_watch_time, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.watchtime_title);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The formatter uses the device's default time zone. The comparison below is exact string
        // equality, so getTime must be in the same yyyy-MM-dd form to match today or yesterday.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String curr = sdf.format(new Date());

        Calendar time = new GregorianCalendar();
        time.setTime(new Date());
        // Calendar.add handles month and year rollover, so the first day of a month correctly
        // yields the last day of the previous one.
        time.add(Calendar.DATE, -1);
        String before = sdf.format(time.getTime());
        // Today wins over yesterday. Any other value, including another date format, is shown
        // unchanged.
        if (timelist.get(groupPosition).getTime().equals(curr)) {
            holder.tvTitle.setText("今天");
        } else if (timelist.get(groupPosition).getTime().equals(before)) {
            holder.tvTitle.setText("昨天");
        } else {
            holder.tvTitle.setText(timelist.get(groupPosition).getTime());
        }

        return convertView;
    }

    /**
     * Binds one watched item. enable 0 selects the live block, any other value the on-demand
     * block. Cover, removal banner and swipe handling are then applied to both.
     */
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Views are looked up only on inflation. Every later bind must reset every view it
        // touches, because a recycled row keeps the state of whatever it showed last.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_watch_info, parent, false);
            holder = new ChildViewHolder();
            holder.type = convertView.findViewById(R.id.watchinfo_type);
            holder.title = convertView.findViewById(R.id.watchinfo_title);
            holder.lengthtime = convertView.findViewById(R.id.watchinfo_lengthtime);
            holder.duihuan = convertView.findViewById(R.id.duihuan);
            holder.people = convertView.findViewById(R.id.watchinfo_people);
            holder.xiexian = convertView.findViewById(R.id.zhibolist_xiexian);
            holder.expeople = convertView.findViewById(R.id.dianbolist_people);
            holder.message = convertView.findViewById(R.id.watchinfo_message);
            holder.time = convertView.findViewById(R.id.watchinfo_time);
            holder.zhiboll = convertView.findViewById(R.id.watchinfo_zhibo);
            holder.dianboll = convertView.findViewById(R.id.watchinfo_dianbo);
            holder.zhibopricell = convertView.findViewById(R.id.watchinfo_price_ll);
            holder.zhiboprice = convertView.findViewById(R.id.watchinfo_price);
            holder.zhibomianfei = convertView.findViewById(R.id.watchinfo_zhibo_mianfei);
            holder.dianbomianfei = convertView.findViewById(R.id.watchinfo_dianbo_mianfei);
            holder.dianbojifen = convertView.findViewById(R.id.watchinfo_dianbo_jifen);
            holder.dianboshichangll = convertView.findViewById(R.id.watchinfo_dianbo_shichangll);
            holder.dianboshichang = convertView.findViewById(R.id.watchinfo_dianbo_shichang);
            holder.xiajia = convertView.findViewById(R.id.dianbo_xiajia);
            holder.img = convertView.findViewById(R.id.watchinfo_img);
            holder.delete = convertView.findViewById(R.id.watchinfo_delete);
            holder.zhiboUnlock = convertView.findViewById(R.id.zhibo_unlock);
            holder.zhiboLock = convertView.findViewById(R.id.zhibo_lock);
            holder.swipe = convertView.findViewById(R.id.swipe);
            holder.swipe = convertView.findViewById(R.id.swipe);
            holder.exchange = convertView.findViewById(R.id.tv_exchange);
            holder.ivHead = convertView.findViewById(R.id.iv_head_zhibo);
            holder.tvTeacher = convertView.findViewById(R.id.tv_teacher);
            // The show mode is set once per inflated row, since it does not depend on the item.
            holder.swipe.setShowMode(SwipeLayout.ShowMode.LayDown);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Viewer count to short text. Example: 1550 becomes 1.55 and rounds half-up at one decimal
        // to 1.6, giving "1.6千". 12345 becomes 1.2345, rounds to 1.2 and gives "1.2万". 1000 gives
        // "1.0千", because a double always prints a decimal. Below 1000 the count is printed whole.
        if (timelist.get(groupPosition).getInfo().get(childPosition).getPeople() >= 1000 && timelist.get(groupPosition).getInfo().get(childPosition).getPeople() < 10000) {
            double b = (double) timelist.get(groupPosition).getInfo().get(childPosition).getPeople() / 1000;
            bigDecimal = BigDecimal.valueOf(b);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "千";
        } else if (timelist.get(groupPosition).getInfo().get(childPosition).getPeople() >= 10000) {
            double b = (double) timelist.get(groupPosition).getInfo().get(childPosition).getPeople() / 10000;
            bigDecimal = BigDecimal.valueOf(b);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "万";
        } else if (timelist.get(groupPosition).getInfo().get(childPosition).getPeople() < 1000) {
            people = (int) timelist.get(groupPosition).getInfo().get(childPosition).getPeople() + "";
        }

        // Same unit rules as above, applied to the exchange count and kept in expeople for the
        // exchange label.
        if (timelist.get(groupPosition).getInfo().get(childPosition).getExchangepeople() >= 1000 && timelist.get(groupPosition).getInfo().get(childPosition).getExchangepeople() < 10000) {
            double b = (double) timelist.get(groupPosition).getInfo().get(childPosition).getExchangepeople() / 1000;
            bigDecimal = BigDecimal.valueOf(b);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = bg + "千";
        } else if (timelist.get(groupPosition).getInfo().get(childPosition).getExchangepeople() >= 10000) {
            double b = (double) timelist.get(groupPosition).getInfo().get(childPosition).getExchangepeople() / 10000;
            bigDecimal = BigDecimal.valueOf(b);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = bg + "万";
        } else if (timelist.get(groupPosition).getInfo().get(childPosition).getExchangepeople() < 1000) {
            expeople = (int) timelist.get(groupPosition).getInfo().get(childPosition).getExchangepeople() + "";
        }

        holder.title.setText(timelist.get(groupPosition).getInfo().get(childPosition).getName());
        holder.message.setText(timelist.get(groupPosition).getInfo().get(childPosition).getContent());

        // Live layout. The teacher avatar and name appear only when a teacher object exists with a
        // non-zero teacherid, and are hidden otherwise so recycled rows drop old teachers.
        if (timelist.get(groupPosition).getInfo().get(childPosition).getEnable() == 0) {
            if (timelist.get(groupPosition).getInfo().get(childPosition).getTeacher() != null && timelist.get(groupPosition).getInfo().get(childPosition).getTeacher().getTeacherid() != 0) {
                holder.ivHead.setVisibility(View.VISIBLE);
                holder.tvTeacher.setVisibility(View.VISIBLE);
                holder.ivHead.setUrl(timelist.get(groupPosition).getInfo().get(childPosition).getTeacher().getAvatar());
                holder.tvTeacher.setText(timelist.get(groupPosition).getInfo().get(childPosition).getTeacher().getNickname());
            } else {
                holder.ivHead.setVisibility(View.GONE);
                holder.tvTeacher.setVisibility(View.GONE);
            }
            holder.dianboll.setVisibility(View.GONE);
            holder.duihuan.setVisibility(View.GONE);
            holder.lengthtime.setVisibility(View.GONE);
            holder.zhiboll.setVisibility(View.VISIBLE);
            holder.xiajia.setText("直播已关闭");
            holder.lengthtime.setVisibility(View.GONE);
            // encrypt 0 hides both lock icons. Otherwise encrypttype 1 shows the unlock icon, and
            // any other type shows the lock.
            if (timelist.get(groupPosition).getInfo().get(childPosition).getEncrypt() == 0) {
                holder.zhiboLock.setVisibility(View.GONE);
                holder.zhiboUnlock.setVisibility(View.GONE);
                holder.img.setUrl(timelist.get(groupPosition).getInfo().get(childPosition).getImgcover());
            } else if (timelist.get(groupPosition).getInfo().get(childPosition).getEncrypttype() == 1) {
                holder.zhiboLock.setVisibility(View.GONE);
                holder.zhiboUnlock.setVisibility(View.VISIBLE);
                holder.img.setUrl(timelist.get(groupPosition).getInfo().get(childPosition).getImgcover());
            } else {
                holder.zhiboLock.setVisibility(View.VISIBLE);
                holder.zhiboUnlock.setVisibility(View.GONE);
                holder.img.setUrl(timelist.get(groupPosition).getInfo().get(childPosition).getImgcover());
            }

            holder.zhiboprice.setText(timelist.get(groupPosition).getInfo().get(childPosition).getPrice());
            // Category 0 shows the free label, 2 shows the price block, and 1 hides both. Other
            // values change neither, so they keep whatever a recycled row last set.
            switch (timelist.get(groupPosition).getInfo().get(childPosition).getCategory()) {
                case 0:
                    holder.zhibomianfei.setVisibility(View.VISIBLE);
                    holder.zhibopricell.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.zhibomianfei.setVisibility(View.GONE);
                    holder.zhibopricell.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.zhibomianfei.setVisibility(View.GONE);
                    holder.zhibopricell.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // type selects the status badge: 1 live, 0 upcoming, 2 ended, -1 closed. The last
            // setText on time in each case decides what the time row shows. Other values leave the
            // badge and texts as a recycled row left them.
            switch (timelist.get(groupPosition).getInfo().get(childPosition).getType()) {
                case 1:
                    holder.xiajia.setVisibility(View.GONE);
                    holder.type.setText("直播中");
                    holder.type.setVisibility(View.VISIBLE);
                    holder.type.setBackground(context.getResources().getDrawable(R.drawable.shape_golden3));
                    holder.people.setVisibility(View.GONE);
                    holder.xiexian.setVisibility(View.GONE);
                    holder.people.setText(people + "人正在观看");
                    holder.time.setText(people + "人正在观看");
                    break;
                case 0:
                    holder.xiajia.setVisibility(View.GONE);
                    holder.type.setText("待开播");
                    holder.type.setVisibility(View.VISIBLE);
                    holder.time.setText("直播时间-" + timelist.get(groupPosition).getInfo().get(childPosition).getTime());
                    holder.type.setBackground(context.getResources().getDrawable(R.drawable.shape_gray3));
                    holder.people.setVisibility(View.GONE);
                    holder.xiexian.setVisibility(View.GONE);
                    holder.people.setText(people + "人已报名");
                    holder.time.setText(people + "人已报名");
                    break;
                case 2:
                    holder.xiajia.setVisibility(View.GONE);
                    holder.type.setText("已结束");
                    holder.time.setText("");
                    holder.type.setVisibility(View.VISIBLE);
                    holder.type.setBackground(context.getResources().getDrawable(R.drawable.shape_gray3));
                    holder.people.setVisibility(View.GONE);
                    holder.xiexian.setVisibility(View.GONE);
                    holder.people.setText(people + "人看过");
                    holder.time.setText(people + "人看过");
                    break;
                case -1:
                    holder.xiajia.setVisibility(View.VISIBLE);
                    holder.type.setText("已关闭");
                    holder.type.setVisibility(View.GONE);
                    holder.time.setText("");
                    holder.type.setBackground(context.getResources().getDrawable(R.drawable.shape_gray3));
                    holder.people.setVisibility(View.GONE);
                    holder.xiexian.setVisibility(View.GONE);
                    holder.people.setText(people + "人看过");
                    break;
                default:
                    break;
            }
            // The exchange count belongs to the on-demand layout only, so it is hidden here.
            holder.exchange.setVisibility(View.GONE);
        } else {
            // On-demand layout. It hides the live block and the status badge and shows the
            // duration label.
            holder.exchange.setVisibility(View.GONE);
            holder.dianboll.setVisibility(View.VISIBLE);
            holder.zhiboll.setVisibility(View.GONE);
            holder.lengthtime.setVisibility(View.VISIBLE);
            holder.type.setVisibility(View.GONE);
            holder.xiajia.setText("课程已下架");
            // Length is treated as seconds and rounded up to whole minutes. Example: 125 gives
            // 125/60 = 2 with a remainder of 5, so 3分钟 is shown. 120 gives exactly 2分钟.
            if (timelist.get(groupPosition).getInfo().get(childPosition).getLengthtime() % 60> 0) {
                holder.lengthtime.setText((timelist.get(groupPosition).getInfo().get(childPosition).getLengthtime() / 60 + 1) + "分钟");
                holder.dianboshichang.setText((timelist.get(groupPosition).getInfo().get(childPosition).getLengthtime() / 60 + 1) + "分钟");
            } else {
                holder.lengthtime.setText((timelist.get(groupPosition).getInfo().get(childPosition).getLengthtime() / 60) + "分钟");
                holder.dianboshichang.setText((timelist.get(groupPosition).getInfo().get(childPosition).getLengthtime() / 60) + "分钟");
            }
            // Formats the learned percentage with no decimals, using the formatter's default
            // rounding.
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(0);
            holder.expeople.setText(people);
            // Category 0 shows free. 1 shows points plus the exchange count. 2 hides all price
            // parts. 3 shows only the duration block. 4 shows points followed by a slash and the
            // duration block, plus the exchange count.
            switch (timelist.get(groupPosition).getInfo().get(childPosition).getCategory()) {
                case 0:
                    holder.dianbomianfei.setVisibility(View.VISIBLE);
                    holder.dianbojifen.setVisibility(View.GONE);
                    holder.dianboshichangll.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.dianbomianfei.setVisibility(View.GONE);
                    holder.dianbojifen.setVisibility(View.VISIBLE);
                    holder.dianboshichangll.setVisibility(View.GONE);
                    holder.exchange.setVisibility(View.VISIBLE);
                    holder.exchange.setText(expeople + "份已兑换");
                    holder.dianbojifen.setText(timelist.get(groupPosition).getInfo().get(childPosition).getIntegral() + "积分");
                    break;
                case 2:
                    holder.dianbomianfei.setVisibility(View.GONE);
                    holder.dianbojifen.setVisibility(View.GONE);
                    holder.dianboshichangll.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.dianbomianfei.setVisibility(View.GONE);
                    holder.dianbojifen.setVisibility(View.GONE);
                    holder.dianboshichangll.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holder.exchange.setVisibility(View.VISIBLE);
                    holder.exchange.setText(expeople + "份已兑换");
                    holder.dianbojifen.setText(timelist.get(groupPosition).getInfo().get(childPosition).getIntegral() + "积分/");
                    holder.dianbomianfei.setVisibility(View.GONE);
                    holder.dianbojifen.setVisibility(View.VISIBLE);
                    holder.dianboshichangll.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Percentages in [99,100) are pinned to 99% so rounding never shows 100 before the
            // end. Example: 597 of 600 is 99.5, which would otherwise format as 100. Values in
            // (0,1] are raised to 1% so any started item shows progress, for example 3 of 600 is
            // 0.5 and shows 1%. Everything else is formatted directly.
            if ((float) timelist.get(groupPosition).getInfo().get(childPosition).getWatchtime() / (float) timelist.get(groupPosition).getInfo().get(childPosition).getLengthtime() * 100 >= 99 && (float) timelist.get(groupPosition).getInfo().get(childPosition).getWatchtime() / (float) timelist.get(groupPosition).getInfo().get(childPosition).getLengthtime() * 100 < 100) {
                holder.time.setText("已学习：99%");
            } else if ((float) timelist.get(groupPosition).getInfo().get(childPosition).getWatchtime() / (float) timelist.get(groupPosition).getInfo().get(childPosition).getLengthtime() * 100 > 0 && (float) timelist.get(groupPosition).getInfo().get(childPosition).getWatchtime() / (float) timelist.get(groupPosition).getInfo().get(childPosition).getLengthtime() * 100 <= 1) {
                holder.time.setText("已学习：1%");
            } else {
                holder.time.setText("已学习：" + numberFormat.format((float) timelist.get(groupPosition).getInfo().get(childPosition).getWatchtime() / (float) timelist.get(groupPosition).getInfo().get(childPosition).getLengthtime() * 100) + "%");
            }
            // Exact equality overrides every percentage text. This includes a length of 0 watched
            // for 0, where the float division gives NaN and matches none of the ranges above.
            if (timelist.get(groupPosition).getInfo().get(childPosition).getWatchtime() == timelist.get(groupPosition).getInfo().get(childPosition).getLengthtime()) {
                holder.time.setText("已学习结束");
            }
        }
        // The cover is set for both layouts, whatever the encrypt branch already did.
        holder.img.setUrl(timelist.get(groupPosition).getInfo().get(childPosition).getImgcover());

        // type -1 shows the removal banner in either layout. The banner text was set earlier
        // according to the layout.
        if (timelist.get(groupPosition).getInfo().get(childPosition).getType() == -1) {
            holder.xiajia.setVisibility(View.VISIBLE);
        } else {
            holder.xiajia.setVisibility(View.GONE);
        }

        //删除按钮
        holder.delete.setOnClickListener(mOnClickListener);
        // A recycled row keeps its SwipeLayout. Removing the old listener first stops listeners
        // from piling up, which would otherwise fire with positions from earlier binds.
        holder.swipe.removeSwipeListener(holder.swipeListener);
        // The new listener captures this bind's groupPosition and childPosition. It is stored in
        // the holder so the next bind of this view can remove it.
        holder.swipeListener = new SwipeLayout.SwipeListener() {//滑动监听
            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
                //当前正在展开的Item
                if (currentExpandedSwipeLayout != null && currentExpandedSwipeLayout != swipeLayout) {
                    // Closes the other open row before this one finishes opening, so only one row
                    // stays swiped open.
                    currentExpandedSwipeLayout.close(true);
                }
            }

            @Override
            public void onOpen(SwipeLayout swipeLayout) {
                // Records the opened row and its wid for the shared delete listener. If the
                // captured positions no longer exist in timelist, the lookup throws and wid keeps
                // its previous value.
                currentExpandedSwipeLayout = swipeLayout;
                try {
                    wid = timelist.get(groupPosition).getInfo().get(childPosition).getWid();
                } catch (Exception e) {
                }
            }

            @Override
            public void onStartClose(SwipeLayout swipeLayout) {
            }

            @Override
            public void onClose(SwipeLayout swipeLayout) {
                // -1 marks that no row is open. A delete tap on a closed row would pass -1 to the
                // listener.
                wid = -1;
            }

            @Override
            public void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset) {

            }

            //手动滑动释放这个事件
            @Override
            public void onHandRelease(SwipeLayout swipeLayout, float xvel, float yvel) {
            }
        };
        holder.swipe.addSwipeListener(holder.swipeListener);
        return convertView;
    }

    /**
     * Replaces the backing list by reference and redraws every visible group and child.
     */
    public void setNewDatas(List<WatchListBean.DataBean.ListBean> timelist) {
        this.timelist = timelist;
        this.notifyDataSetChanged();
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as selectable.
        return true;
    }

    /**
     * Caches the group title view in the row's tag so recycled group rows skip the lookup.
     */
    static class GroupViewHolder {
        TextView tvTitle;
    }

    /**
     * Caches every child view found on inflation, along with the swipe listener added to this row,
     * so a rebind can remove it.
     */
    static class ChildViewHolder {
        TextView title;
        LinearLayout duihuan;
        TextView people;
        TextView xiexian;
        TextView expeople;
        TextView message;
        TextView time;
        TextView type;
        TextView lengthtime;
        LinearLayout zhiboll;
        ImageView zhiboUnlock;
        LinearLayout zhiboLock;
        TextView zhibomianfei;
        LinearLayout zhibopricell;
        TextView zhiboprice;
        LinearLayout dianboll;
        TextView dianbomianfei;
        TextView dianbojifen;
        LinearLayout dianboshichangll;
        TextView dianboshichang;
        TextView xiajia;
        MyRCImageView img;
        ImageView delete;
        SwipeLayout swipe;
        /**
         * Null until the first bind. The first removeSwipeListener call therefore receives null.
         */
        SwipeLayout.SwipeListener swipeListener;
        TextView exchange;
        MyRCImageView ivHead;
        TextView tvTeacher;
    }
}
