/*
 * Shows the exit confirmation layout and wires its two buttons: Yes ends the app's task stack, and
 * No returns to the start screen.
 */
package viewhelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quadavan.myx.videoplayer.MYX_Silvermedia_StartActivity;
import com.quadavan.myx.videoplayer.R;

/**
 * Asks before leaving: Yes closes the app, No goes back to the start screen.
 */
public class MYX_Silvermedia_ExitActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myx_silvermedia_activity_exit);
        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finishAffinity finishes this activity and those below it with the same affinity,
                // so the app closes instead of falling back to an earlier screen.
                finishAffinity();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MYX_Silvermedia_ExitActivity.this, MYX_Silvermedia_StartActivity.class));
                // Finishing after the launch keeps the exit screen off the back stack.
                finish();
            }
        });
    }
}
