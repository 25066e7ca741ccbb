package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of RedeemActivity and ImageGameActivity; they use only AppCompatActivity's API.
 */
public class BaseActivity extends AppCompatActivity {
}
