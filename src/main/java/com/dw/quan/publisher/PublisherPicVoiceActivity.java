/*
 * Adds one voice clip to the post being published. A record button, or the directRecord extra at
 * start, opens AudioRecordUI for a result. onActivityResult then deletes any earlier clip's file,
 * stores the returned AudioEntry in audioList, and wires the play button and duration label to it.
 * audioList survives recreation through the saved-instance bundle and is sent with the post text
 * in the result intent. Pressing back deletes the recorded files and empties the list before the
 * parent class handles the key.
 */
package com.dw.quan.publisher;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.audio.AudioPlayer;
import com.dw.quan.publisher.audio.AudioEntry;
import com.dw.quan.publisher.audio.AudioRecordUI;

import java.io.File;
import java.util.ArrayList;

public class PublisherPicVoiceActivity extends PublisherActivity{
    
    /**
     * Holds at most one entry, because a new recording clears the list before adding to it; it may
     * be replaced by the list restored in onCreate.
     */
    private ArrayList<AudioEntry> audioList=new ArrayList<AudioEntry>();
    private ViewGroup voiceContainer;
    private Button playButton;
    private TextView durationText;
    private Button recordButton;
    
    private final int recordRequestCode=1;
    
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if(savedInstanceState!=null){
            try{
                // If the bundle has no entry under this key the list becomes null, which is why
                // the other methods test for null; if the read or cast throws, the stack trace is
                // printed and the fresh empty list stays.
                audioList=(ArrayList<AudioEntry>)savedInstanceState.getSerializable("audioList");
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        updateSendButton();
        // The voice controls sit in a ViewStub, so they exist only after this inflate; the fields
        // below are looked up inside the inflated container.
        ViewStub v=(ViewStub)findViewById(R.id.padpicvoice_stub);
        voiceContainer=(ViewGroup)v.inflate();
        durationText=(TextView)voiceContainer.findViewById(R.id.audio_duration);
        playButton=(Button)voiceContainer.findViewById(R.id.audio_play_button);
        recordButton=(Button)voiceContainer.findViewById(R.id.audio_record_button);
        
        recordButton.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v){
                startActivityForResult(new Intent(PublisherPicVoiceActivity.this,AudioRecordUI.class),recordRequestCode);
            }
            
        });
        //是否直接进入录音控件
        if(getIntent().getBooleanExtra("directRecord", false)==true){
            // Uses the same request code as the button, so this result takes the same path in
            // onActivityResult.
            startActivityForResult(new Intent(PublisherPicVoiceActivity.this,AudioRecordUI.class),recordRequestCode);
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Must match the key read back in onCreate.
        outState.putSerializable("audioList", audioList);
    }
    
    @Override
    protected Intent buildResultIntent(){
        Intent intent = super.buildResultIntent();
        intent.putExtra("postcontent", contentEdit.getText().toString());
        // Sends the whole clip list along with the post text; each AudioEntry is Serializable.
        intent.putExtra("voicelist", audioList);
        return intent;
    }
    @Override
    protected void onCancelPublish(){
        super.onCancelPublish();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode==KeyEvent.KEYCODE_BACK){
            //如果后退，删除所有的文件
            deleteAudioFiles();
        }
        // The key still goes to the parent afterwards, so its normal back handling runs after the
        // files are gone.
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected boolean hasUnsavedContent(){
        // A recorded clip on its own is enough to send.
        return (audioList!=null && audioList.size()>0) || super.hasUnsavedContent();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recording resets the controls only when no clip is held; an earlier clip and
        // its play button stay as they were.
        if(resultCode==RESULT_CANCELED){
            if(audioList==null || audioList.size()<=0){
                recordButton.setText("录制一段语音");
                playButton.setVisibility(View.GONE);
                durationText.setVisibility(View.GONE);
            }
        }
        else if(resultCode==RESULT_OK){
            switch(requestCode){
                case recordRequestCode:
                    // Deletes the previous clip's file and empties the list first, so the new
                    // entry becomes the only one and firstEntry is that new clip.
                    deleteAudioFiles();
                    AudioEntry entry = (AudioEntry)data.getSerializableExtra("audioentry");
                    if(entry!=null){
                        recordButton.setText("重录");
                        playButton.setVisibility(View.VISIBLE);
                        durationText.setVisibility(View.VISIBLE);
                        audioList.add(entry);
                        final AudioEntry firstEntry=audioList.get(0);
                        // The listener is replaced on every new recording, so play always targets
                        // the current clip; passing null asks for no state callbacks.
                        playButton.setOnClickListener(new OnClickListener(){
    
                            @Override
                            public void onClick(View v){
                                AudioPlayer.getInstance().play(firstEntry, null);
                            }
                            
                        });
                        // Shows whole seconds followed by the seconds character, so a 12-second
                        // clip reads as 12 and that character.
                        durationText.setText(firstEntry.getAudioDuration()+"秒");
                        updateSendButton();
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Deletes each entry's file if it exists, then clears the list; a null or empty list is left
     * untouched.
     */
    private void deleteAudioFiles(){
        if(audioList!=null && audioList.size()>0){
            //一次只能有一段语音
            for(AudioEntry item:audioList){
                File f=new File(item.getFilePath());
                if(f.exists()){
                    f.delete();
                }
            }
            audioList.clear();
        }
    }
}
