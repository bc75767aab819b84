package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the onboarding screens. self lets listeners and helpers reach the screen as a Context.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Inside anonymous listeners a plain this means the listener, so self names the screen
     * instead.
     */
    public final BaseActivity self = this;
}
