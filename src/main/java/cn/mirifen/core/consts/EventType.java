/*
 * Event codes taken from generated view-ID resources rather than literal numbers. Each distinct
 * resource name gets its own ID, so these values never collide with one another. The concrete
 * numbers are assigned at build time, so they should not be persisted or compared across builds.
 */
package cn.mirifen.core.consts;

import cn.mirifen.elephant.R;

/**
 * 消息EventBus，消息type
 */
public class EventType {

    public static final int INSERTCHAT = R.id.event_insert_chat;  //聊天信息
    public static final int ADDDANMAKU = R.id.event_add_danmu;    //弹幕添加信息
    public static final int SHOWTITLEBAR = R.id.event_show_title_bar;  //点击屏幕 底部导航栏显示
    public static final int LOOKOVERVOTES = R.id.event_lookover_votes;   //点击屏幕底部投票，显示投票
    public static final int LOOKOVERVOTERESULTS = R.id.event_lookover_vote_results;//点击屏幕底部投票结果，显示投票结果
    public static final int NETWORK_STATE_CHANGE = R.id.event_network_state_change;//网络状态改变
    public static final int SMALL_ROOM_POP_COLOR = R.id.event_small_class_pop_color;//设置小班课画笔颜色
    public static final int SMALL_ROOM_POP_CMD = R.id.event_small_class_pop_cmd;//设置小班课画笔命令
    public static final int SMALL_ROOM_POP_STROKE = R.id.event_small_class_pop_stroke; //设置小班课画笔粗细
}
