package com.galvimex.textmessages;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common supertype of the app's screens, for listeners that serve more than one screen and
 * cast it back to the screen they were made for.
 */
public abstract class BaseScreen extends AppCompatActivity {
}
