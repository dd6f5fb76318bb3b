package com.mineren.nbjz.network;

/**
 * The observer the screens use for a MyResult<T>: CodeObserver under the name they call it by.
 */
public abstract class MyObserver<T> extends CodeObserver<T> {
}
