// Stand-in for XRecyclerView's ProgressStyle (com.jcodecraeer:xrecyclerview), which no registry
// here serves. Only the style the app names.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int SysProgress = -1;
}
