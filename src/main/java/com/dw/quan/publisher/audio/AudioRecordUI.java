/*
 * Press-and-hold recorder that returns one encoded clip to its caller. Holding the mic button
 * starts PCM recording to a new timestamped file, and moving the finger outside an enlarged button
 * area switches to the cancel state. Releasing stops the recorder and notes whether the release
 * was a cancel. The recorder's callbacks show the dialog when it is ready and, on finish, check
 * the length, then either discard the file or encode it to MP3; afterEncode puts the resulting
 * AudioEntry into the RESULT_OK intent and closes the screen. The touch listener is attached only
 * after the record permission is granted.
 */
package com.dw.quan.publisher.audio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.DataCommandHelper;
import com.dw.quan.R;
import com.dw.quan.audio.AudioMp3Encoder;
import com.dw.quan.audio.AudioPcmRecorder;
import com.dw.quan.media.FileExtensions;
import com.dw.quan.ui.base.ProgressDialogManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.FileNameUtils;
import com.dw.quan.util.StorageUtils;

import java.io.File;

/**
 * 音频录制界面
 *
 */
public class AudioRecordUI extends BaseActivity implements OnTouchListener,AudioMp3Encoder.AfterEncodeListener,AudioPcmRecorder.RecordListener{
    /**
     * Path of the current or latest PCM file; it is replaced on each press, which the delayed
     * too-short cleanup checks against.
     */
    private String audioFilePath="";
    
    private ImageButton micButton;
    private AudioRecordDialog recordingDialog;
    private TextView hintText;
    private TextView stateText;
    /**
     * 当前的录音的原始音频本地文件的总大小
     */
    private long fileLength;
    
    /**
     * UI state for changeState: 1 idle, 2 recording, 3 release-to-cancel; starts idle.
     */
    private int state=1;
    /**
     * Set on release from the finger position and consumed by the finish callback.
     */
    private boolean cancelRecord=false;
    private Runnable finishRunnable;
    
    /**
     * 当前录音的实体
     */
    private AudioEntry recordedEntry;
    
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_audio);
        recordingDialog=new AudioRecordDialog(this);
        Button cancelButton=(Button)findViewById(R.id.title_cancel);
        cancelButton.setOnClickListener(new OnClickListener(){
            
            @Override
            public void onClick(View v){
                // Deletes the latest recording file before returning a cancelled result.
                deleteRecordFile();
                setResult(RESULT_CANCELED, null);
                finish();
            }
            
        });
        stateText=(TextView)findViewById(R.id.status_hint);
        hintText=(TextView)findViewById(R.id.recording_hint);
        micButton=(ImageButton)findViewById(R.id.micButton);

        // 检查录音权限
        permissionHelper.requestPermission(this, "请求访问录音功能", new DataCommandHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // Touches are handled only once permission is granted; without it the button just
                // repeats the toast.
                micButton.setOnTouchListener(AudioRecordUI.this);
            }

            @Override
            public void onDenied() {
                micButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ToastUtil.show(AudioRecordUI.this, "请求录音权限失败，导致录音异常，请去权限管理界面打开权限", Toast.LENGTH_LONG);
                    }

                });
                ToastUtil.show(AudioRecordUI.this, "请求录音权限失败，导致录音异常，请去权限管理界面打开权限", Toast.LENGTH_LONG);
            }
        }, DataCommandHelper.RECORD_AUDIO_PERMISSION);
    }
    
    @Override
    public void onPause(){
        super.onPause();
        // Stops any recording when the screen leaves the foreground.
        AudioPcmRecorder.getInstance().stopRecording();
    }
    
    @Override
    public void wellPrepre(){
        // Posted to the app handler, so the dialog is shown there and not on the caller's thread.
        AppEngine.getInstance().getHandler().post(new Runnable(){
            @Override
            public void run(){
                recordingDialog.show();
            }
        });
    }
    
    @Override
    public void finishRecord(){
        // Created once and reused for every recording; it reads audioFilePath and cancelRecord
        // when it runs, not when it was created.
        if(finishRunnable==null){
            finishRunnable=new Runnable(){

                @Override
                public void run(){
                    int sec=AudioPcmRecorder.getInstance().getRecordedSeconds(audioFilePath);
                    // -1 from the recorder is treated as a failed recording.
                    if(sec==-1){
                        ToastUtil.show(AudioRecordUI.this, "录音失败，检查你的设备，可能第三方禁用了权限", Toast.LENGTH_SHORT);
                        changeState(1);
                    }
                    else if(sec<1){
                        //录音过短
                        recordingDialog.showTooShort();
                        // Keeps this path because a new press during the 300 ms delay replaces
                        // audioFilePath; the state is reset only if no new recording has started,
                        // but the short file is always deleted.
                        final String tooShortPath=audioFilePath;
                        AppEngine.getInstance().getHandler().postDelayed(new Runnable(){
                            @Override
                            public void run(){
                                if(tooShortPath.equals(audioFilePath)){
                                    changeState(1);
                                }
                                deleteRecordFile(tooShortPath);
                            }
                        }, 300);
                    }
                    else{
                        changeState(1);
                        // Clips over 60 seconds are still kept; the user only gets a warning.
                        if(sec>60){
                            ToastUtil.show(AudioRecordUI.this, "录音时间过长", Toast.LENGTH_LONG);
                        }
                        if(cancelRecord){
                            deleteRecordFile();
                            cancelRecord=false;
                        }
                        else{
                            File f=new File(audioFilePath);
                            // Raw PCM size; afterEncode later replaces it with the MP3 size.
                            fileLength=f.length();
                            recordedEntry=new AudioEntry(audioFilePath, sec, fileLength);
                            
                            // The progress dialog stays up until afterEncode dismisses it.
                            ProgressDialogManager.getInstance().show(AudioRecordUI.this, "请稍等...", false);
                            AudioMp3Encoder.encodeMp3(recordedEntry.getFilePath(), AudioRecordUI.this);
                        }
                    }                
                }
            };
        }
        AppEngine.getInstance().getHandler().post(finishRunnable);
    }    

    @Override
    public void occurError(){
        ToastUtil.show(this, "录音失败，请检查你的设备", Toast.LENGTH_SHORT);
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event){
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // changeState(2) runs before recording starts, so showRecording is skipped here;
                // the dialog appears when the recorder calls wellPrepre.
                changeState(2);
                audioFilePath=StorageUtils.getVoiceDir()+"/"+FileNameUtils.buildTimestampedFileName(FileExtensions.pcmExtension);
                AudioPcmRecorder.getInstance().setListener(this);
                AudioPcmRecorder.getInstance().startRecording(audioFilePath);
                break;
            case MotionEvent.ACTION_MOVE:
                //取消发送和录音中切换
                if(AudioPcmRecorder.getInstance().isRecording()){
                    if(isTouchOutside(event.getX(), event.getY())){
                        changeState(3);
                    }
                    else{
                        changeState(2);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if(AudioPcmRecorder.getInstance().isRecording()){
                    AudioPcmRecorder.getInstance().stopRecording();
                    // A release outside the area marks the recording for deletion in finishRecord
                    // instead of encoding.
                    cancelRecord=isTouchOutside(event.getX(), event.getY());
                }
                
                break;
        }
        // Consumes every event so the button keeps receiving the rest of the gesture.
        return true;
    }
    
    
    
    
    private boolean isTouchOutside(float x,float y){
        // Coordinates are relative to the button; the area reaches 50 pixels above and below it
        // but not past its sides. With a 200 by 100 button, y = -40 counts as inside and y = 160
        // as outside.
        return (x<0 || x>micButton.getWidth() || y<-50 || y>micButton.getHeight()+50);
    }
    
    /**
     * @param state 1 未录音，2 录音中，3 松开取消
     */
    public void changeState(int state){
        // Repeated calls with the same state, such as one from each move event, change nothing.
        if(this.state!=state){
            
            this.state=state;
            switch(state){
                case 1:
                    stateText.setText("按住录音");
                    recordingDialog.dismiss();
                    break;
                case 2:
                    stateText.setText("正在录音");
                    if(AudioPcmRecorder.getInstance().isRecording()){
                        recordingDialog.showRecording();
                    }
                    break;
                case 3:
                    stateText.setText("松开手指，取消发送");
                    recordingDialog.showCancel();
                    break;
            }
        }
    }
    
    
    private void deleteRecordFile(){
        deleteRecordFile(audioFilePath);
    }

    private void deleteRecordFile(String path){
        File f=new File(path);
        if(f.exists()){
            f.delete();
        }
    }
    
    @Override
    public void afterEncode(String filePath){
        // Does nothing if no entry was built; otherwise the MP3 path and size replace the PCM ones
        // before the entry is returned.
        if(recordedEntry!=null){
            recordedEntry.setFilePath(filePath);
            Intent intent=new Intent();
            long fileLength=new File(filePath).length();
            recordedEntry.setFileSize((int)fileLength);
            ProgressDialogManager.getInstance().dismiss();
            intent.putExtra("audioentry", recordedEntry);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
