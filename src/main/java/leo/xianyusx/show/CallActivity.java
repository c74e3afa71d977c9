/*
 * Acts as a menu screen: tapping the callBilibili row launches callBili, the full-screen display
 * whose colours swap on each shake.
 */
package leo.xianyusx.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class CallActivity extends AppCompatActivity {

    private LinearLayout callBilibili;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, or findViewById below returns null and
        // setOnClickListener throws.
        setContentView(R.layout.activity_call);

        callBilibili = findViewById(R.id.callBilibili);
        callBilibili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callBiliIntent = new Intent(CallActivity.this, callBili.class);
                startActivity(callBiliIntent);
            }
        });
    }

}
