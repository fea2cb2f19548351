// Stand-in for the StartApp SDK's Ad: what an AdDisplayListener is told about.
package com.startapp.android.publish;

public interface Ad {
}
