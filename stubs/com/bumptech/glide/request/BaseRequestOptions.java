// Stand-in for Glide's BaseRequestOptions: the base of every request builder.
package com.bumptech.glide.request;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
}
