/*
 * Concrete subclass of AdBaseAdapter that adds no members.
 */
package com.ixdaro.ad.adapter;

public class TopOnAdapter extends AdBaseAdapter {
}
