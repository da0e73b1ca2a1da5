/*
 * Binds one voice bubble view to an AudioEntry. Its width grows with the clip duration, its label
 * shows the seconds, and a click starts or stops playback through the shared AudioPlayer. A static
 * playingPosition records which list position is playing. When a container is bound again, the
 * constructor stops any icon animation still running on it and restarts an animation only for the
 * matching position. Player callbacks post one of three prepared Runnables to the app handler to
 * switch the icon between loading, playing and idle drawables.
 */
package com.dw.quan.publisher.audio;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.audio.AudioPlayer;
import com.dw.quan.audio.AudioPlayer.IAudioStateListener;
import com.dw.quan.util.CommonUtils;

/**
 * 音频泡泡视图的holder
 *
 */
public class AudioBubbleHolder{
    private ViewGroup container;
    private View iconView;
    private TextView durationText;
    
    private AudioEntry entry;
    private int position;
    
    /**
     * Shared by every holder; -1 means nothing is playing. It is set in onStart and cleared in
     * onStop or when the playing bubble is clicked again.
     */
    private static int playingPosition=-1;
    
    /**
     * Taken once, when the class loads, from the screen width; for a 1000-pixel screen the three
     * widths are 700, 180 and 550.
     */
    private static final int maxBubbleWidth=(int)(CommonUtils.getScreenWidth()*0.7f);
    private static final int minBubbleWidth=(int)(CommonUtils.getScreenWidth()*0.18f);
    private static final int halfBubbleWidth=(int)(CommonUtils.getScreenWidth()*0.55f);
    
    /**
     * The only way to build a holder; all binding happens in the constructor.
     */
    public static AudioBubbleHolder create(int position,ViewGroup container,AudioEntry entry){
        return new AudioBubbleHolder(position,container,entry);
    }
    
    private AudioBubbleHolder(int position, ViewGroup container, AudioEntry entry){
        super();
        this.entry = entry;
        this.container = container;
        iconView=container.findViewById(R.id.audio_anim);
        this.position=position;
        
        // The container may have been used for another position, so a running animation left on
        // its icon is stopped and the idle drawable restored before this position's state is
        // decided.
        if(iconView.getBackground() instanceof Animatable && ((Animatable)iconView.getBackground()).isRunning()){
            ((Animatable)iconView.getBackground()).stop();
            iconView.setBackgroundResource(R.drawable.v_anim3);
        }
        // Only the bubble at playingPosition shows activity: the playing animation if the player
        // reports playing, otherwise the loading one.
        if(playingPosition==this.position){
            //正在播放
            if(AudioPlayer.getInstance().isPlaying()){
                iconView.setBackgroundResource(R.drawable.play_audio_anim);
            }
            else{
                iconView.setBackgroundResource(R.drawable.image_progress);
                ((Animatable)iconView.getBackground()).start();
            }
            ((Animatable)iconView.getBackground()).start();
        }
        durationText=(TextView)container.findViewById(R.id.duration_text);
        LayoutParams params = this.container.getLayoutParams();
        // Width is the minimum plus the maximum scaled by duration over 60 seconds; with the
        // 1000-pixel example, a 30-second clip gives 180 + 350 = 530.
        params.width= AudioBubbleHolder.minBubbleWidth+(int)(AudioBubbleHolder.maxBubbleWidth*(this.entry.getAudioDuration()/60f));
        // Clips longer than 60 seconds are capped at minimum plus maximum, 880 in the example.
        if(params.width>AudioBubbleHolder.minBubbleWidth+AudioBubbleHolder.maxBubbleWidth){
            params.width=AudioBubbleHolder.minBubbleWidth+AudioBubbleHolder.maxBubbleWidth;
        }
        this.container.setLayoutParams(params);
        this.container.requestLayout();
        setupView();
    }
    
    /**
     * Each Runnable is created once per holder and reused; they change iconView, so the player
     * callbacks post them to the app handler instead of running them directly.
     */
    private void setupView(){
        if(loadingRunnable==null){
            loadingRunnable=new Runnable(){

                @Override
                public void run(){
                    iconView.setBackgroundResource(R.drawable.image_progress);
                    ((Animatable)iconView.getBackground()).start();
                }
                
            };
        }
        if(playingRunnable==null){
            playingRunnable=new Runnable(){

                @Override
                public void run(){
                    if(iconView.getBackground() instanceof Animatable){
                        ((Animatable)iconView.getBackground()).stop();
                    }
                    
                    iconView.setBackgroundResource(R.drawable.play_audio_anim);
                    ((AnimationDrawable)iconView.getBackground()).start();
                }
                
            };
        }
        if(idleRunnable==null){
            idleRunnable=new Runnable(){

                @Override
                public void run(){
                    if(iconView.getBackground() instanceof Animatable){
                        ((Animatable)iconView.getBackground()).stop();
                    }
                    
                    iconView.setBackgroundResource(R.drawable.v_anim3);
                }
                
            };
        }
        durationText.setText(formatDuration(entry.getAudioDuration()));
        
        container.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v){
                // Clicking the bubble that is playing stops playback; clicking any other starts
                // this entry, and the player's callbacks then drive the icon and playingPosition.
                if(playingPosition==position){
                    AudioPlayer.getInstance().stop();
                    playingPosition=-1;
                }
                else{
                    AudioPlayer.getInstance().play(entry, new IAudioStateListener(){

                        @Override
                        public void onStart(){
                            // playingPosition changes only when the player reports the start, not
                            // on the click itself.
                            playingPosition=position;
                            AppEngine.getInstance().getHandler().post(loadingRunnable);
                        }

                        @Override
                        public void onPrepared(){
                            AppEngine.getInstance().getHandler().post(playingRunnable);
                        }

                        @Override
                        public void onStop(){
                            playingPosition=-1;
                            AppEngine.getInstance().getHandler().post(idleRunnable);
                        }
                        
                    });
                }
            }
            
        });
    }
    
    /**
     * Whole seconds with an s suffix, so 8 gives 8s.
     */
    private String formatDuration(int duration){
        return duration+"s";
    }
    
    private Runnable playingRunnable;
    private Runnable idleRunnable;
    private Runnable loadingRunnable;
}
