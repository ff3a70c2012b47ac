// Stand-in for Glide's BaseRequestOptions (shortened name): the base of every request builder.
package v2;

public abstract class a_2 {
}
