/*
 * Maps data-binding layout ids to binding classes for this module's 22 layouts. getDataBinder
 * turns a resource layout id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected "layout/<name>_0" string, and builds the matching binding.
 * getLayoutId runs the reverse lookup from tag to resource id, and convertBrIdToString names
 * binding variables by index. collectDependencies adds the base adapters mapper beside this one.
 */
package cn.mirifen.elephant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.databinding.ActivityLiveOneToMultiEmptyWhiteboardBindingImpl;
import cn.mirifen.elephant.databinding.ActivityLiveOneToMultiMediaLayoutBindingImpl;
import cn.mirifen.elephant.databinding.ItemDanmuBindingImpl;
import cn.mirifen.elephant.databinding.ItemLiveRtcChatBroadcastBindingImpl;
import cn.mirifen.elephant.databinding.ItemLiveRtcChatLeftBindingImpl;
import cn.mirifen.elephant.databinding.ItemLiveRtcChatLotteryWinListBindingImpl;
import cn.mirifen.elephant.databinding.ItemLiveRtcChatRightBindingImpl;
import cn.mirifen.elephant.databinding.ItemLiveRtcVideoBindingImpl;
import cn.mirifen.elephant.databinding.PlayCoreActLiveOtmBindingImpl;
import cn.mirifen.elephant.databinding.PlayCoreActLiveOtmLeftOpratorBindingImpl;
import cn.mirifen.elephant.databinding.PlayCoreActLiveOtmRightOpratorBindingImpl;
import cn.mirifen.elephant.databinding.PlayCoreActLiveRtcBottomBarBindingImpl;
import cn.mirifen.elephant.databinding.PlayCoreActLiveRtcToolBarBindingImpl;
import cn.mirifen.elephant.databinding.PlayCoreActivityOtmRollBindingImpl;
import cn.mirifen.elephant.databinding.PlayCoreItemOtmQuestionAnsBindingImpl;
import cn.mirifen.elephant.databinding.PlayCoreItemOtmQuestionQuesBindingImpl;
import cn.mirifen.elephant.databinding.PlayCoreLiveActOtoBindingImpl;
import cn.mirifen.elephant.databinding.PlayCorePopLineBindingImpl;
import cn.mirifen.elephant.databinding.RvEmptyBindingImpl;
import cn.mirifen.elephant.databinding.SwithModeLayoutBindingImpl;
import cn.mirifen.elephant.databinding.TipNetWorkErrorBindingImpl;
import cn.mirifen.elephant.databinding.WhiteboardOpratorParentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left
   * to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITY_LIVE_ONE_TO_MULTI_EMPTY_WHITEBOARD = 1;
  private static final int LAYOUT_ACTIVITY_LIVE_ONE_TO_MULTI_MEDIA_LAYOUT = 2;
  private static final int LAYOUT_ITEM_DANMU = 3;
  private static final int LAYOUT_ITEM_LIVE_RTC_CHAT_BROADCAST = 4;
  private static final int LAYOUT_ITEM_LIVE_RTC_CHAT_LEFT = 5;
  private static final int LAYOUT_ITEM_LIVE_RTC_CHAT_LOTTERY_WIN_LIST = 6;
  private static final int LAYOUT_ITEM_LIVE_RTC_CHAT_RIGHT = 7;
  private static final int LAYOUT_ITEM_LIVE_RTC_VIDEO = 8;
  private static final int LAYOUT_PLAY_CORE_ACT_LIVE_OTM = 9;
  private static final int LAYOUT_PLAY_CORE_ACT_LIVE_OTM_LEFT_OPRATOR = 10;
  private static final int LAYOUT_PLAY_CORE_ACT_LIVE_OTM_RIGHT_OPRATOR = 11;
  private static final int LAYOUT_PLAY_CORE_ACT_LIVE_RTC_BOTTOM_BAR = 12;
  private static final int LAYOUT_PLAY_CORE_ACT_LIVE_RTC_TOOL_BAR = 13;
  private static final int LAYOUT_PLAY_CORE_ACTIVITY_OTM_ROLL = 14;
  private static final int LAYOUT_PLAY_CORE_ITEM_OTM_QUESTION_ANS = 15;
  private static final int LAYOUT_PLAY_CORE_ITEM_OTM_QUESTION_QUES = 16;
  private static final int LAYOUT_PLAY_CORE_LIVE_ACT_OTO = 17;
  private static final int LAYOUT_PLAY_CORE_POP_LINE = 18;
  private static final int LAYOUT_RV_EMPTY = 19;
  private static final int LAYOUT_SWITH_MODE_LAYOUT = 20;
  private static final int LAYOUT_TIP_NET_WORK_ERROR = 21;
  private static final int LAYOUT_WHITEBOARD_OPRATOR_PARENT = 22;
  /**
   * Capacity 22 matches the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Filled once when the class loads; each entry pairs an R.layout id with its local index
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.activity_live_one_to_multi_empty_whiteboard, LAYOUT_ACTIVITY_LIVE_ONE_TO_MULTI_EMPTY_WHITEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.activity_live_one_to_multi_media_layout, LAYOUT_ACTIVITY_LIVE_ONE_TO_MULTI_MEDIA_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.item_danmu, LAYOUT_ITEM_DANMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.item_live_rtc_chat_broadcast, LAYOUT_ITEM_LIVE_RTC_CHAT_BROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.item_live_rtc_chat_left, LAYOUT_ITEM_LIVE_RTC_CHAT_LEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.item_live_rtc_chat_lottery_win_list, LAYOUT_ITEM_LIVE_RTC_CHAT_LOTTERY_WIN_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.item_live_rtc_chat_right, LAYOUT_ITEM_LIVE_RTC_CHAT_RIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.item_live_rtc_video, LAYOUT_ITEM_LIVE_RTC_VIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.play_core_act_live_otm, LAYOUT_PLAY_CORE_ACT_LIVE_OTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.play_core_act_live_otm_left_oprator, LAYOUT_PLAY_CORE_ACT_LIVE_OTM_LEFT_OPRATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.play_core_act_live_otm_right_oprator, LAYOUT_PLAY_CORE_ACT_LIVE_OTM_RIGHT_OPRATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.play_core_act_live_rtc_bottom_bar, LAYOUT_PLAY_CORE_ACT_LIVE_RTC_BOTTOM_BAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.play_core_act_live_rtc_tool_bar, LAYOUT_PLAY_CORE_ACT_LIVE_RTC_TOOL_BAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.play_core_activity_otm_roll, LAYOUT_PLAY_CORE_ACTIVITY_OTM_ROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.play_core_item_otm_question_ans, LAYOUT_PLAY_CORE_ITEM_OTM_QUESTION_ANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.play_core_item_otm_question_ques, LAYOUT_PLAY_CORE_ITEM_OTM_QUESTION_QUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.play_core_live_act_oto, LAYOUT_PLAY_CORE_LIVE_ACT_OTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.play_core_pop_line, LAYOUT_PLAY_CORE_POP_LINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.rv_empty, LAYOUT_RV_EMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.swith_mode_layout, LAYOUT_SWITH_MODE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.tip_net_work_error, LAYOUT_TIP_NET_WORK_ERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mirifen.elephant.R.layout.whiteboard_oprator_parent, LAYOUT_WHITEBOARD_OPRATOR_PARENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids yield 0, which skips to the null return, so this method returns null for layouts
    // it does not list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout that was inflated; a view with no tag is rejected
      // with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case below accepts exactly one tag string; any other tag throws
        // IllegalArgumentException naming the layout and the tag received.
        case  LAYOUT_ACTIVITY_LIVE_ONE_TO_MULTI_EMPTY_WHITEBOARD: {
          if ("layout/activity_live_one_to_multi_empty_whiteboard_0".equals(tag)) {
            return new ActivityLiveOneToMultiEmptyWhiteboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_one_to_multi_empty_whiteboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_LIVE_ONE_TO_MULTI_MEDIA_LAYOUT: {
          if ("layout/activity_live_one_to_multi_media_layout_0".equals(tag)) {
            return new ActivityLiveOneToMultiMediaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_one_to_multi_media_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DANMU: {
          if ("layout/item_danmu_0".equals(tag)) {
            return new ItemDanmuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_danmu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LIVE_RTC_CHAT_BROADCAST: {
          if ("layout/item_live_rtc_chat_broadcast_0".equals(tag)) {
            return new ItemLiveRtcChatBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_rtc_chat_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LIVE_RTC_CHAT_LEFT: {
          if ("layout/item_live_rtc_chat_left_0".equals(tag)) {
            return new ItemLiveRtcChatLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_rtc_chat_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LIVE_RTC_CHAT_LOTTERY_WIN_LIST: {
          if ("layout/item_live_rtc_chat_lottery_win_list_0".equals(tag)) {
            return new ItemLiveRtcChatLotteryWinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_rtc_chat_lottery_win_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LIVE_RTC_CHAT_RIGHT: {
          if ("layout/item_live_rtc_chat_right_0".equals(tag)) {
            return new ItemLiveRtcChatRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_rtc_chat_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LIVE_RTC_VIDEO: {
          if ("layout/item_live_rtc_video_0".equals(tag)) {
            return new ItemLiveRtcVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_rtc_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAY_CORE_ACT_LIVE_OTM: {
          if ("layout/play_core_act_live_otm_0".equals(tag)) {
            return new PlayCoreActLiveOtmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_act_live_otm is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAY_CORE_ACT_LIVE_OTM_LEFT_OPRATOR: {
          if ("layout/play_core_act_live_otm_left_oprator_0".equals(tag)) {
            return new PlayCoreActLiveOtmLeftOpratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_act_live_otm_left_oprator is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAY_CORE_ACT_LIVE_OTM_RIGHT_OPRATOR: {
          if ("layout/play_core_act_live_otm_right_oprator_0".equals(tag)) {
            return new PlayCoreActLiveOtmRightOpratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_act_live_otm_right_oprator is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAY_CORE_ACT_LIVE_RTC_BOTTOM_BAR: {
          if ("layout/play_core_act_live_rtc_bottom_bar_0".equals(tag)) {
            return new PlayCoreActLiveRtcBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_act_live_rtc_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAY_CORE_ACT_LIVE_RTC_TOOL_BAR: {
          if ("layout/play_core_act_live_rtc_tool_bar_0".equals(tag)) {
            return new PlayCoreActLiveRtcToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_act_live_rtc_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAY_CORE_ACTIVITY_OTM_ROLL: {
          if ("layout/play_core_activity_otm_roll_0".equals(tag)) {
            return new PlayCoreActivityOtmRollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_activity_otm_roll is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAY_CORE_ITEM_OTM_QUESTION_ANS: {
          if ("layout/play_core_item_otm_question_ans_0".equals(tag)) {
            return new PlayCoreItemOtmQuestionAnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_item_otm_question_ans is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAY_CORE_ITEM_OTM_QUESTION_QUES: {
          if ("layout/play_core_item_otm_question_ques_0".equals(tag)) {
            return new PlayCoreItemOtmQuestionQuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_item_otm_question_ques is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAY_CORE_LIVE_ACT_OTO: {
          if ("layout/play_core_live_act_oto_0".equals(tag)) {
            return new PlayCoreLiveActOtoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_live_act_oto is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAY_CORE_POP_LINE: {
          if ("layout/play_core_pop_line_0".equals(tag)) {
            return new PlayCorePopLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_pop_line is invalid. Received: " + tag);
        }
        case  LAYOUT_RV_EMPTY: {
          if ("layout/rv_empty_0".equals(tag)) {
            return new RvEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITH_MODE_LAYOUT: {
          if ("layout/swith_mode_layout_0".equals(tag)) {
            return new SwithModeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swith_mode_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TIP_NET_WORK_ERROR: {
          if ("layout/tip_net_work_error_0".equals(tag)) {
            return new TipNetWorkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tip_net_work_error is invalid. Received: " + tag);
        }
        case  LAYOUT_WHITEBOARD_OPRATOR_PARENT: {
          if ("layout/whiteboard_oprator_parent_0".equals(tag)) {
            return new WhiteboardOpratorParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for whiteboard_oprator_parent is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup; every listed id either returns a binding or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a listed id with a tagged first view ends at the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same value as an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored id; a tag missing from the map gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an index outside 0 to 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The one dependency is the base adapters mapper, so the list size is always 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is "_all"; 1 to 9 are the binding variable names in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "awardEntity");
      sKeys.put(2, "broadcastEntity");
      sKeys.put(3, "chatEntity");
      sKeys.put(4, "emptyData");
      sKeys.put(5, "fullscreen");
      sKeys.put(6, "memberRole");
      sKeys.put(7, "questionEntity");
      sKeys.put(8, "tips");
      sKeys.put(9, "videoData");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 22 tag strings that getDataBinder checks, each mapped to its R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Tags are "layout/" + layout name + "_0". A layout added here also needs a constant, an
      // INTERNAL_LAYOUT_ID_LOOKUP entry and a case in getDataBinder, or its tag and id lookups
      // will not agree.
      sKeys.put("layout/activity_live_one_to_multi_empty_whiteboard_0", cn.mirifen.elephant.R.layout.activity_live_one_to_multi_empty_whiteboard);
      sKeys.put("layout/activity_live_one_to_multi_media_layout_0", cn.mirifen.elephant.R.layout.activity_live_one_to_multi_media_layout);
      sKeys.put("layout/item_danmu_0", cn.mirifen.elephant.R.layout.item_danmu);
      sKeys.put("layout/item_live_rtc_chat_broadcast_0", cn.mirifen.elephant.R.layout.item_live_rtc_chat_broadcast);
      sKeys.put("layout/item_live_rtc_chat_left_0", cn.mirifen.elephant.R.layout.item_live_rtc_chat_left);
      sKeys.put("layout/item_live_rtc_chat_lottery_win_list_0", cn.mirifen.elephant.R.layout.item_live_rtc_chat_lottery_win_list);
      sKeys.put("layout/item_live_rtc_chat_right_0", cn.mirifen.elephant.R.layout.item_live_rtc_chat_right);
      sKeys.put("layout/item_live_rtc_video_0", cn.mirifen.elephant.R.layout.item_live_rtc_video);
      sKeys.put("layout/play_core_act_live_otm_0", cn.mirifen.elephant.R.layout.play_core_act_live_otm);
      sKeys.put("layout/play_core_act_live_otm_left_oprator_0", cn.mirifen.elephant.R.layout.play_core_act_live_otm_left_oprator);
      sKeys.put("layout/play_core_act_live_otm_right_oprator_0", cn.mirifen.elephant.R.layout.play_core_act_live_otm_right_oprator);
      sKeys.put("layout/play_core_act_live_rtc_bottom_bar_0", cn.mirifen.elephant.R.layout.play_core_act_live_rtc_bottom_bar);
      sKeys.put("layout/play_core_act_live_rtc_tool_bar_0", cn.mirifen.elephant.R.layout.play_core_act_live_rtc_tool_bar);
      sKeys.put("layout/play_core_activity_otm_roll_0", cn.mirifen.elephant.R.layout.play_core_activity_otm_roll);
      sKeys.put("layout/play_core_item_otm_question_ans_0", cn.mirifen.elephant.R.layout.play_core_item_otm_question_ans);
      sKeys.put("layout/play_core_item_otm_question_ques_0", cn.mirifen.elephant.R.layout.play_core_item_otm_question_ques);
      sKeys.put("layout/play_core_live_act_oto_0", cn.mirifen.elephant.R.layout.play_core_live_act_oto);
      sKeys.put("layout/play_core_pop_line_0", cn.mirifen.elephant.R.layout.play_core_pop_line);
      sKeys.put("layout/rv_empty_0", cn.mirifen.elephant.R.layout.rv_empty);
      sKeys.put("layout/swith_mode_layout_0", cn.mirifen.elephant.R.layout.swith_mode_layout);
      sKeys.put("layout/tip_net_work_error_0", cn.mirifen.elephant.R.layout.tip_net_work_error);
      sKeys.put("layout/whiteboard_oprator_parent_0", cn.mirifen.elephant.R.layout.whiteboard_oprator_parent);
    }
  }
}
