// Stand-in for SpinKit (no registry serves it): the animated drawable type a SpinKitView can show.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable {
}
