/*
 * Plays the video at the address from Config.getLoginShiPin with standard media controls. The
 * activity closes when iv_title_bar_right is tapped. It extends RxAppCompatActivity directly and
 * does all setup in onCreate, after the layout is set.
 */
package bobo.com.taolehui.user.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.view.widget.CustomerVideoView;
import bobo.general.common.config.Config;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class LoginVideoActivity extends RxAppCompatActivity {

  private CustomerVideoView videoView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_video);
    
    init();
  }

  /**
   * Must run after setContentView, since before that both findViewById lookups return null.
   */
  private void init() {
    findViewById(R.id.iv_title_bar_right).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    videoView= (CustomerVideoView) findViewById(R.id.videoview);
    // Uri.parse does not validate the string, so a malformed address only surfaces once playback
    // is attempted.
    Uri uri= Uri.parse(Config.getLoginShiPin());
    videoView.setMediaController(new MediaController(this));
    //为视频播放器添加播放的视频地址
    videoView.setVideoURI(uri);
    //开始播放视频
    videoView.start();
  }
}
