// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

public enum SessionDescriptionType {
    Offer, Answer
}
