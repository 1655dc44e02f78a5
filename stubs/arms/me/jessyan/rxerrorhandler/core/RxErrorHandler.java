// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which is not served: only what the app calls.
package me.jessyan.rxerrorhandler.core;

/** Handed to each ErrorHandleSubscriber; the app's subscribers handle their errors themselves. */
public class RxErrorHandler {
}
