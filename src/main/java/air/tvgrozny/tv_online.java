/*
 * Plays a live HLS stream in a VideoView with standard media controls and keeps the screen on. A
 * progress dialog is shown while the stream buffers. The prepared listener starts playback and
 * closes the dialog. The error listener also closes it, returning false so the default error
 * handling still runs.
 */
package air.tvgrozny;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

public class tv_online extends Activity {

    private static final String TAG = "MyActivity";

    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_online_layout);

        // запрет сна экрана
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // VideoView

        final VideoView mVideoView = findViewById(R.id.video_view);


        //устанавливаем путь к видео
        mVideoView.setVideoPath("http://live2.mediacdn.ru/sr1/grozny/playlist.m3u8");

        // установка контролов
        MediaController mediaController = new MediaController(this);
        // Anchoring to the video view places the control bar over it.
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);

        // проигрывание
        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                mVideoView.start();
            }
        });


        //диалог загрузки в буфер
        pd = new ProgressDialog(this);
        pd.setMessage("Идет загрузка видео...");
        pd.show();

        // A VideoView keeps a single prepared listener, so this one replaces the one set above. It
        // is the one that starts playback and dismisses the dialog.
        mVideoView.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                mVideoView.start();

                pd.dismiss();
            }
        });

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                pd.dismiss();
                // Returning false leaves the error unhandled here, so VideoView applies its
                // default error handling.
                return false;
            }
        });


        Log.i(TAG, "Трансляция запущено ");

    }

}
