/*
 * Shows the floating recording dialog and switches it between the recording, cancel and too-short
 * looks. show() builds a fresh dialog and starts a timer. Every 100 ms the timer sends
 * volumeMessage to a main-looper handler, which reads the recorder's current volume level and
 * swaps the microphone image to match. dismiss() closes the dialog and cancels the timer; the
 * status methods do nothing unless the dialog is showing.
 */
package com.dw.quan.publisher.audio;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.audio.AudioPcmRecorder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * “语音录制”弹出窗
 *
 */
public class AudioRecordDialog{

    private Context context;
    
    private Dialog dialog;
    
    private ImageView statusIcon;
    
    private TextView statusText;
    
    private ImageView volumeImage;
    
    public final int volumeMessage=1;
    
    private Timer timer;
    
    /**
     * Bound to the main looper because the timer thread must not touch views; each message pulls
     * the latest level from the shared recorder.
     */
    private Handler handler=new Handler(Looper.getMainLooper()){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch(msg.what){
                case volumeMessage:
                    setVolume(AudioPcmRecorder.getInstance().getVolumeLevel(7));
                    break;
            }
        }
    };
    
    public AudioRecordDialog(Context context){
        super();
        this.context=context;
    }
    
    public void show(){
        dialog=new Dialog(context,R.style.audio_dialog);
        View v=LayoutInflater.from(context).inflate(R.layout.layer_audio_recording, null);
        dialog.setContentView(v);
        statusIcon=(ImageView)dialog.findViewById(R.id.recording_dialog_img);
        volumeImage=(ImageView)dialog.findViewById(R.id.recording_dialog_mic);
        statusText=(TextView)dialog.findViewById(R.id.recording_dialog_txt);
        dialog.show();
        
        timer=new Timer();
        // The first tick runs at once, then one every 100 ms until dismiss cancels the timer.
        timer.schedule(new TimerTask(){

            @Override
            public void run(){
                handler.sendEmptyMessage(volumeMessage);
            }
            
        }, 0, 100);
    }
    
    public void showRecording(){
        if(dialog!=null && dialog.isShowing()){
            volumeImage.setVisibility(View.VISIBLE);
            volumeImage.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.audio_dialog_recording);
            statusText.setText("手指上滑，取消发送");
        }
    }
    
    public void showTooShort(){
        if(dialog!=null && dialog.isShowing()){
            volumeImage.setVisibility(View.GONE);
            statusIcon.setImageResource(R.drawable.audio_dialog_recording_tooshort);
            statusText.setText("录音时间过短");
        }
    }
    
    public void dismiss(){
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
            // Cleared so that later status calls see no dialog and return early.
            dialog=null;
        }
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }
    
    public void showCancel(){
        if(dialog!=null && dialog.isShowing()){
            volumeImage.setVisibility(View.GONE);
            statusIcon.setImageResource(R.drawable.audio_dialog_recording_cancel);
            statusText.setText("松开手指，取消发送");
        }
    }
    
    /**
     * 设置音量渐变图片
     * @param imageIndex 音量等级
     */
    public void setVolume(int imageIndex){
        if(dialog!=null && dialog.isShowing()){
            // Looks up the drawable by name, so each level needs a resource named
            // audio_dialog_recording_v plus that number, for example audio_dialog_recording_v3 for
            // level 3; getIdentifier returns 0 when no such drawable exists.
            int resId=AppEngine.getInstance().getContext().getResources().getIdentifier("audio_dialog_recording_v" + imageIndex, "drawable", context.getPackageName());  
            volumeImage.setImageResource(resId);
        }
    }
    
}
