// Stand-in for the WebSync SDK's fm.SingleAction (the SDK is not served): a callback with one argument.
package fm;

public abstract class SingleAction<T> {
    public abstract void invoke(T p);
}
