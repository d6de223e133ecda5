/*
 * Gathers the views of the home layout into public final fields: a search EditText, a GraphView
 * chart from the jjoe64 graphview library, five icon ImageViews, nine LinearLayout tabs and
 * containers, two RecyclerViews for notifications and consumer news, and six plain View fields.
 * The protected constructor first lets ViewDataBinding set itself up, then assigns each field once
 * from its positional argument. A subclass must therefore locate every view before it calls this
 * constructor.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.jjoe64.graphview.GraphView;

public abstract class HomeBinding3 extends ViewDataBinding {
  /**
   * search and tvGraph use the app's own EditText and TextView widgets rather than the platform
   * classes.
   */
  public final EditText search;

  public final GraphView graph;

  public final ImageView icSpeak;

  public final ImageView ivFootprint;

  public final ImageView ivLists;

  public final ImageView ivScan;

  public final ImageView ivWallet;

  public final LinearLayout llBottomTab;

  public final LinearLayout llCalendar;

  public final LinearLayout llConsumerNewsTab;

  public final LinearLayout llFav;

  public final LinearLayout llFootPrint;

  public final LinearLayout llNotificationTab;

  public final LinearLayout llWallet;

  public final LinearLayout lnrGraph;

  public final LinearLayout lnrNativeAd;

  public final RecyclerView recyclerNotification;

  public final RecyclerView rvConsumerNews;

  public final TextView tvGraph;

  /**
   * These fields are typed only as View, so callers get the base View methods and must cast for
   * anything widget-specific.
   */
  public final View viewConsumerNews;

  public final View viewFootprint;

  public final View viewLists;

  public final View viewNotification;

  public final View viewPhotoPrint;

  public final View viewWallet;

  /**
   * Twenty-five view parameters follow the three base ones in a fixed order. Many share a type, so
   * an argument in the wrong place still compiles.
   */
  protected HomeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      EditText search, GraphView graph, ImageView icSpeak, ImageView ivFootprint,
      ImageView ivLists, ImageView ivScan, ImageView ivWallet, LinearLayout llBottomTab,
      LinearLayout llCalendar, LinearLayout llConsumerNewsTab, LinearLayout llFav,
      LinearLayout llFootPrint, LinearLayout llNotificationTab, LinearLayout llWallet,
      LinearLayout lnrGraph, LinearLayout lnrNativeAd, RecyclerView recyclerNotification,
      RecyclerView rvConsumerNews, TextView tvGraph, View viewConsumerNews, View viewFootprint,
      View viewLists, View viewNotification, View viewPhotoPrint, View viewWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.search = search;
    this.graph = graph;
    this.icSpeak = icSpeak;
    this.ivFootprint = ivFootprint;
    this.ivLists = ivLists;
    this.ivScan = ivScan;
    this.ivWallet = ivWallet;
    this.llBottomTab = llBottomTab;
    this.llCalendar = llCalendar;
    this.llConsumerNewsTab = llConsumerNewsTab;
    this.llFav = llFav;
    this.llFootPrint = llFootPrint;
    this.llNotificationTab = llNotificationTab;
    this.llWallet = llWallet;
    this.lnrGraph = lnrGraph;
    this.lnrNativeAd = lnrNativeAd;
    this.recyclerNotification = recyclerNotification;
    this.rvConsumerNews = rvConsumerNews;
    this.tvGraph = tvGraph;
    this.viewConsumerNews = viewConsumerNews;
    this.viewFootprint = viewFootprint;
    this.viewLists = viewLists;
    this.viewNotification = viewNotification;
    this.viewPhotoPrint = viewPhotoPrint;
    this.viewWallet = viewWallet;
  }
}
