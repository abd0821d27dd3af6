// Stand-in for the StartApp ad SDK, which can't be had here: the base of its ads.
package com.startapp.android.publish;

public abstract class Ad {
}
