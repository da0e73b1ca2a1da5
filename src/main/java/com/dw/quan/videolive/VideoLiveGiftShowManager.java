/*
 * Queues incoming gift events and plays them in a left and a right slot plus one full-screen
 * image, all timed by delayed messages on one Handler. addGift appends each event to pendingGifts,
 * and also to bigGiftQueue for ids 10, 11 and 13 to 16, then posts checks. A check moves the head
 * event into the slot findFreeSlot picks, and showGift either ticks a combo count every 500 ms or
 * schedules the slot to leave 3 s later. Big gifts fade in one at a time for 3 s each. init must
 * run before addGift; clear drops all queued work and views.
 */
package com.dw.quan.videolive;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.jce.circle.GiftDetail;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoLiveGiftShowManager {
    //大礼物图标
    private static Map<Integer,Integer> giftIconMap=new HashMap<Integer,Integer >();
    private static VideoLiveGiftShowManager instance = null;
    /**
     * FIFO of events waiting for a slot; only the head is tried, so a head that cannot be placed
     * holds back every later event.
     */
    private ArrayList<GiftEvent> pendingGifts = new ArrayList<GiftEvent>();
    private GiftSlot leftSlot,rightSlot;
    private ImageView bigGiftImage;
    /**
     * Events that also get the full-screen image, taken one per MSG_SHOW_BIG_GIFT while the image
     * is hidden.
     */
    private  ArrayList<GiftEvent> bigGiftQueue = new ArrayList<GiftEvent>();
    static{
        // Full-screen drawables keyed by gift id; the keys are exactly the ids addGift routes into
        // bigGiftQueue.
        giftIconMap.put(10,R.drawable.big_kiss);
        giftIconMap.put(11,R.drawable.big_car);
        giftIconMap.put(13,R.drawable.big_rose);
        giftIconMap.put(14,R.drawable.big_airplan);
        giftIconMap.put(15,R.drawable.big_yacht);
        giftIconMap.put(16,R.drawable.big_island);
    }
    /**
     * Built without a Looper, so it runs on the Looper of the thread that first calls getInstance;
     * the lists and slots have no locking and are used both here and in addGift.
     */
    private Handler mGiftShowHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case MSG_CHECK_PENDING_GIFT:{
                     if( pendingGifts.size() > 0){
                         GiftEvent event = pendingGifts.get(0);
                         // A null slot leaves the event at the head for the next check.
                         GiftSlot slot = findFreeSlot(event);
                         if(slot != null){
                             pendingGifts.remove(0);
                             showGift(event, slot, false);
                         }
                     }
                    // While events wait, the check repeats every 1500 ms; the hasMessages guard
                    // keeps at most one check queued, since addGift posts checks too.
                    if( pendingGifts.size() > 0 && !mGiftShowHandler.hasMessages(MSG_CHECK_PENDING_GIFT))
                        mGiftShowHandler.sendEmptyMessageDelayed(MSG_CHECK_PENDING_GIFT, 1500);
                    break;
                }
                case MSG_INVISIBLE_SLOT:{
                    GiftSlot slot = (GiftSlot)msg.obj;
                    // Only an idle slot hides; a slot taken again by the same combo is
                    // visible_counting, so this earlier message is ignored.
                    if(slot.state == State.visible_idle){
                        // The slot is marked invisible before the 500 ms slide-left animation
                        // starts, so findFreeSlot can hand it out at once.
                        slot.layout.setVisibility(View.INVISIBLE);
                        slot.state = State.invisible;
                        //消失动画
                        TranslateAnimation animation =new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                                TranslateAnimation.RELATIVE_TO_SELF, -1,TranslateAnimation.RELATIVE_TO_SELF, 0,
                                TranslateAnimation.RELATIVE_TO_SELF, 0);
                        animation.setDuration(500);
                        slot.layout.startAnimation(animation);
                    }
                    break;
                }
                case MSG_WAIT_COMBO_GIFT:{
                    GiftEvent gift = (GiftEvent)msg.obj;
                    GiftSlot slot = null;
                    // arg1 carries slot.index, which init sets to 1 for left and 2 for right.
                    if(msg.arg1 == 1){
                        slot = leftSlot;
                    }else if(msg.arg1 == 2){
                        slot = rightSlot;
                    }
                    showGift(gift,slot,true);
                    break;
                }
                case MSG_SHOW_BIG_GIFT:{
                    Logger.logDebugTagged("bigGift","++++MSG_SHOW_BIG_GIFT,bigGiftImageView is visible="+(bigGiftImage.getVisibility() == View.VISIBLE));
                    // While a big image is up, the head stays queued and the retry below tries
                    // again 3 s later.
                    if(!isBigGiftVisible()){
                        VideoLiveGiftShowManager.GiftEvent gift = bigGiftQueue.remove(0);
                        // Events are queued only under the map's keys, so each queued event finds
                        // a drawable here.
                        int resId=giftIconMap.get(gift.gift.giftItem.giftId);
                        if(resId>0) {
                            bigGiftImage.setVisibility(View.VISIBLE);
                            bigGiftImage.setImageResource(resId);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                            alphaAnimation.setDuration(1000);
                            bigGiftImage.startAnimation(alphaAnimation);
                        }
                        // The hide is posted 3000 ms after the show whether or not an image was
                        // set.
                        Message msgHideBigGift = new Message();
                        msgHideBigGift.what = MSG_HIDE_BIG_GIFT;
                        mGiftShowHandler.sendMessageDelayed(msgHideBigGift, 3000);
                    }
                    // The hide and this retry share the 3000 ms delay, but the hide was queued
                    // first, so at an equal time it runs first and the retry sees the image
                    // hidden. E.g. three big gifts queued together show at 0 s, 3 s and 6 s.
                    if(bigGiftQueue.size() > 0 && !mGiftShowHandler.hasMessages(MSG_SHOW_BIG_GIFT))
                        mGiftShowHandler.sendEmptyMessageDelayed(MSG_SHOW_BIG_GIFT,3000);
                    break;
                }
                case MSG_HIDE_BIG_GIFT:{
                    Logger.logDebugTagged("bigGift","----MSG_HIDE_BIG_GIFT----");
                    bigGiftImage.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }
    };

    /**
     * invisible means free for any gift; visible_counting means a combo is still ticking and the
     * slot cannot be taken; visible_idle means shown and waiting for MSG_INVISIBLE_SLOT, yet
     * reusable by an event with the same comboId.
     */
    public enum State{
        invisible, visible_counting, visible_idle;
    }
    private static final int MSG_CHECK_PENDING_GIFT = 0;
    private static final int MSG_INVISIBLE_SLOT = 1;
    private static final int MSG_WAIT_COMBO_GIFT = 2;
    private static final int MSG_SHOW_BIG_GIFT = 3;
    private static final int MSG_HIDE_BIG_GIFT = 4;

    /**
     * Created lazily on the first call, with no locking; the Handler field binds to the calling
     * thread's Looper at that moment.
     */
    public static VideoLiveGiftShowManager getInstance(){
        if(instance == null)
            instance =  new VideoLiveGiftShowManager();
        return instance;
    }

    /**
     * 在槽位中展示礼物，连击礼物逐次更新计数
     */
    private void showGift(GiftEvent gift, GiftSlot slot, boolean isCombo) {
        RelativeLayout layout = slot.layout;
        // Header, icon and slide-in are set only for a non-combo start in an empty slot; a combo
        // tick, or a same-comboId event reusing an idle slot, keeps the existing header and only
        // updates the count.
        if( !isCombo && slot.state == State.invisible){
            layout.setVisibility(View.VISIBLE);
            SimpleDraweeView userIcon = (SimpleDraweeView)layout.findViewById(R.id.item_user_icon);
            TextView userName = (TextView)layout.findViewById(R.id.tvUserName);
            TextView giftDesc = (TextView)layout.findViewById(R.id.tvGiftDesc);
            SimpleDraweeView giftIcon = (SimpleDraweeView)layout.findViewById(R.id.ivGiftIcon);
            ImageUtils.loadFrescoImage(userIcon, gift.user.sFaceIcon);
            userName.setText(gift.user.sNickname);
            giftDesc.setText(getFirstSegment(gift.text));
            //设置宽高
            float density= CommonUtils.getScreenDensity();
            // Ids 3, 4 and 5 get an 80 dp icon, others 40 dp; density turns dp into pixels, e.g.
            // at density 3.0 that is 240 or 120 px.
            if(isBigGiftId(gift.gift.giftItem.giftId)){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)giftIcon.getLayoutParams();
                layoutParams.width = (int)(80 * density);;
                layoutParams.height = (int)(80 * density);;
                giftIcon.setLayoutParams(layoutParams);
            }else{
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)giftIcon.getLayoutParams();
                layoutParams.width = (int)(40 * density);;
                layoutParams.height = (int)(40 * density);;
                giftIcon.setLayoutParams(layoutParams);
            }
            ImageUtils.loadFrescoImage(giftIcon, gift.gift.giftItem.giftImage);
            //显示动画
            TranslateAnimation animation =new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -1,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0);
            animation.setDuration(500);
            layout.startAnimation(animation);
        }
        Message msg = new Message();
        // sectionLeft is advanced in place on the event, and each tick re-posts the same event.
        // E.g. sectionLeft 3 and sectionRight 5 show ×3, ×4 and ×5 at 500 ms steps; the fourth
        // call sees 6 > 5, takes the else branch, marks the slot idle and posts its hide after
        // 3000 ms.
        if(gift.gift.isCombo && gift.gift.sectionLeft <= gift.gift.sectionRight){
            TextView giftCountText = (TextView)layout.findViewById(R.id.tvGiftCount);
            giftCountText.setText("×" + gift.gift.sectionLeft);
            gift.gift.sectionLeft ++;
            msg.what = MSG_WAIT_COMBO_GIFT;
            msg.obj = gift;
            msg.arg1 = slot.index;
            mGiftShowHandler.sendMessageDelayed(msg, GIFT_EFFECT_DELAY);
            // Stored so findFreeSlot sends later events of this combo to this slot.
            slot.comboId = gift.gift.comboId;
            slot.state = State.visible_counting;
            //放大动画
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, 0.5f, 0.5f);
            scaleAnimation.setDuration(500);
            giftCountText.startAnimation(scaleAnimation);
        }else{
            // Non-combo events, and combos whose count has run out, end here.
            msg.what = MSG_INVISIBLE_SLOT;
            msg.obj = slot;
            mGiftShowHandler.sendMessageDelayed(msg, SLOT_VISIBLE_DELAY);
            slot.state = State.visible_idle;
        }
    }

    /**
     * 查找可展示该礼物的槽位，没有则返回null
     */
    private GiftSlot findFreeSlot(GiftEvent gift){
        // An event of a combo already shown goes to that combo's slot, or waits (null) while that
        // slot is still counting, even if the other slot is free, so one combo's counts stay in
        // one slot and in order. Any other event takes the first invisible slot, left before
        // right, or waits.
        if(gift.gift.isCombo){
            String targertId = gift.gift.comboId;
            if(leftSlot.comboId.equals(targertId)){
                if(leftSlot.state == State.visible_counting)
                    return null;
                else
                    return leftSlot;
            }else if(rightSlot.comboId.equals(targertId)){
                if(rightSlot.state == State.visible_counting)
                    return null;
                else
                    return rightSlot;
            }else{
                if(leftSlot.state == State.invisible){
                    return leftSlot;
                }else if(rightSlot.state == State.invisible){
                    return rightSlot;
                }
            }
        }else{
            if(leftSlot.state == State.invisible){
                return leftSlot;
            }else if(rightSlot.state == State.invisible){
                return rightSlot;
            }
        }
        return null;
    }

    public void init(RelativeLayout leftGiftContainer, RelativeLayout rightGiftContainer, ImageView bigGiftImage){
        // Indexes 1 and 2 are what MSG_WAIT_COMBO_GIFT decodes from arg1; comboId starts as "" so
        // the equals calls in findFreeSlot have a non-null receiver.
        leftSlot = new GiftSlot(1, State.invisible, leftGiftContainer, "");
        rightSlot = new GiftSlot(2, State.invisible, rightGiftContainer, "");
        this.bigGiftImage=bigGiftImage;
    }

    public void addGift(GiftEvent gift){
        Logger.logDebugTagged("gift", "add gift:" + gift.text);
        pendingGifts.add(gift);
        // The same id set as the giftIconMap keys.
        if(gift.gift.giftItem.giftId==11||gift.gift.giftItem.giftId==10||gift.gift.giftItem.giftId==13||gift.gift.giftItem.giftId==14||gift.gift.giftItem.giftId==16||gift.gift.giftItem.giftId==15) {
            bigGiftQueue.add(gift);
        }
        // Posted without delay so a gift arriving while nothing is queued is tried at once; the
        // guard avoids stacking a second check.
        if(!mGiftShowHandler.hasMessages(MSG_CHECK_PENDING_GIFT))
            mGiftShowHandler.sendEmptyMessage(MSG_CHECK_PENDING_GIFT);
        // Started only when none is pending, which keeps big gifts at one per 3 s.
        if(!mGiftShowHandler.hasMessages(MSG_SHOW_BIG_GIFT)&&bigGiftQueue.size() > 0) {
            mGiftShowHandler.sendEmptyMessage(MSG_SHOW_BIG_GIFT);
        }
    }

    /**
     * Drops queued work, bigGiftQueue included, and views; init must run again before the
     * next addGift.
     */
    public void clear(){
        pendingGifts.clear();
        bigGiftQueue.clear();
        // Every message kind is removed because each one uses the slots or the image that are
        // nulled below.
        mGiftShowHandler.removeMessages(MSG_CHECK_PENDING_GIFT);
        mGiftShowHandler.removeMessages(MSG_INVISIBLE_SLOT);
        mGiftShowHandler.removeMessages(MSG_WAIT_COMBO_GIFT);
        mGiftShowHandler.removeMessages(MSG_SHOW_BIG_GIFT);
        mGiftShowHandler.removeMessages(MSG_HIDE_BIG_GIFT);
        leftSlot = null;
        rightSlot = null;
        this.bigGiftImage=null;
    }

    /**
     * One display slot; index identifies it in message arg1, while showGift and the handler change
     * state and comboId.
     */
    public static class GiftSlot{
        int index;
        State state;
        String comboId;
        RelativeLayout layout;
        public GiftSlot(int index, State state, RelativeLayout layout, String comboId){
            this.index = index;
            this.state = state;
            this.layout = layout;
            this.comboId = comboId;
        }
    }

    /**
     * One received gift: the sender, a text whose first comma-separated part becomes the
     * description, and the gift detail whose combo counter showGift advances.
     */
    public static class GiftEvent{
        UserInfo user;
        CharSequence text;
        GiftDetail gift;
        public GiftEvent(UserInfo user, CharSequence text, GiftDetail gift){
            this.user = user;
            this.text = text;
            this.gift = gift;
        }
    }

    //礼物展示等待时间
    private static final int GIFT_EFFECT_DELAY = 500;
    /**
     * How long an idle slot stays shown before MSG_INVISIBLE_SLOT moves it out.
     */
    private static final int SLOT_VISIBLE_DELAY = 3000;

    /**
     * 判断bigGiftImageView是否显示
     */
    private boolean isBigGiftVisible(){
        return this.bigGiftImage.getVisibility() == View.VISIBLE;
    }

    private boolean isBigGiftId(int giftId){
        // This set only sizes the slot icon; it differs from the ids 10 to 16 that get the
        // full-screen image.
        if(giftId==3||giftId==4||giftId==5)
            return true;
        return false;
    }

    private String getFirstSegment(CharSequence text){
        if(TextUtils.isEmpty(text))
            text = "";
        else{
            // E.g. "A,B" gives "A"; ",B" gives an empty first part, so the whole ",B" is kept.
            String hm = text.toString().split(",")[0];
            if(TextUtils.isEmpty(hm))
                hm = text.toString();
            text = hm;
        }
        // The cast holds because both branches leave text as a String.
        return (String)text;
    }
}
