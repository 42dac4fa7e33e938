// Stand-in for AndroidAutoSize CancelAdapt: marker for activities that keep the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
