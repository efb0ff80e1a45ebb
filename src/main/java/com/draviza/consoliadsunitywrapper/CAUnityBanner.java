/*
 * Holds the state for one banner requested through integer codes. The constructor turns a size
 * code and a position code into CABannerSize and CABannerPosition values, creates a
 * CABannerController and an empty wrap-content FrameLayout, and stores the listener. Callers read
 * these back through the getters, and getAdPositionGravity turns the stored position into Android
 * Gravity flags for placing the frame. Nothing here attaches the frame to a view tree.
 * destroyBanner detaches the frame from the activity's content view if it has a parent, calls the
 * controller's onDestroy and drops the frame, after which getBannerFrame returns null.
 */
package com.draviza.consoliadsunitywrapper;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.draviza.sdk.bannerads.CABannerController;
import com.draviza.sdk.bannerads.CABannerListener;
import com.draviza.sdk.bannerads.CABannerPosition;
import com.draviza.sdk.bannerads.CABannerSize;

public class CAUnityBanner
{
    private FrameLayout bannerFrame;
    private CABannerController bannerController;
    private CABannerListener bannerListener;
    private CABannerSize bannerSize;
    private CABannerPosition bannerPosition;

    /**
     * Maps codes 0 to 6 in order to TOPCENTER, BOTTOMCENTER, TOPLEFT, TOPRIGHT, BOTTOMLEFT,
     * BOTTOMRIGHT and CENTER; any other code, such as -1 or 7, keeps the TOPCENTER default.
     */
    private CABannerPosition getBannerPositionFromInt(int bannerPosition)
    {
        CABannerPosition position = CABannerPosition.TOPCENTER;
        switch (bannerPosition)
        {
            case 0:
            {
                position = CABannerPosition.TOPCENTER;
                break;
            }
            case 1:
            {
                position = CABannerPosition.BOTTOMCENTER;
                break;
            }
            case 2:
            {
                position = CABannerPosition.TOPLEFT;
                break;
            }

            case 3:
            {
                position = CABannerPosition.TOPRIGHT;
                break;
            }
            case 4:
            {
                position = CABannerPosition.BOTTOMLEFT;
                break;
            }

            case 5:
            {
                position = CABannerPosition.BOTTOMRIGHT;
                break;
            }


            case 6:
            {
                position = CABannerPosition.CENTER;
                break;
            }


        }

        return position;

    }



    /**
     * Only codes 1, 3, 4, 5 and 6 have cases, so 0, 2 and any other code fall back to BANNER; for
     * example 2 gives BANNER, the same as 1.
     */
    private CABannerSize getBannerSizeFromInt(int bannerSize)
                {
                        CABannerSize size = CABannerSize.BANNER;

                        switch (bannerSize)
                        {

                          case 1:
                          {
                                size = CABannerSize.BANNER;
                                break;

                            }

                              case 3:
                              {
                                    size = CABannerSize.FULLBANNER;
                                    break;
                              }


                              case 4:
                              {
                                    size = CABannerSize.LEADERBOARDBANNER;
                                    break;
                              }

                              case 5:
                              {
                                    size = CABannerSize.SMARTBANNER;
                                    break;
                              }


                              case 6:
                              {
                                    size = CABannerSize.LARGEBANNER;
                                    break;
                              }

                        }

                      return size;

                }





    public CAUnityBanner(int bannerSize, int bannerPosition, CABannerListener listener,Activity activity)
    {
        // Both codes are converted up front, so the stored fields and getters hold enum values,
        // never raw integers.
        this.bannerSize = getBannerSizeFromInt(bannerSize);
        this.bannerPosition = getBannerPositionFromInt(bannerPosition);


        bannerListener = listener;
        CABannerController controller = new CABannerController();
        bannerController = controller;
        // The activity serves as the frame's context, and WRAP_CONTENT lets the frame size itself
        // to its children.
        bannerFrame =  new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerFrame.setLayoutParams(params);
    }



    /**
     * Combines a horizontal and a vertical flag with OR; for example BOTTOMRIGHT gives END|BOTTOM.
     * START and END follow the layout direction rather than fixed left and right.
     */
    public int getAdPositionGravity()
    {

        switch (bannerPosition)
        {
            case TOPCENTER:
                return (Gravity.CENTER_HORIZONTAL|Gravity.TOP);
            case TOPLEFT:
                return (Gravity.START|Gravity.TOP);
            case TOPRIGHT:
                return (Gravity.END|Gravity.TOP);
            case BOTTOMCENTER:
                return (Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
            case BOTTOMLEFT:
                return (Gravity.START|Gravity.BOTTOM);
            case BOTTOMRIGHT:
                return (Gravity.END|Gravity.BOTTOM);
            case CENTER:
                return (Gravity.CENTER);
        }


        // Fallback for a position with no case above, matching the TOPCENTER default in
        // getBannerPositionFromInt.
        return (Gravity.CENTER_HORIZONTAL|Gravity.TOP);

    }



    public void destroyBanner(Activity activity)
    {
        if (bannerFrame != null)
           {
            if (bannerFrame.getParent()!=null)
            {
                // The parent is taken as the activity's content view, not from getParent. Any
                // exception from removeView is caught and ignored, so teardown still continues to
                // the controller below.
                ViewGroup parent =  (ViewGroup) activity.findViewById(android.R.id.content);
                try
                {
                    parent.removeView(bannerFrame);
                }
                catch (Exception ex)
                {
                }

            }
        }


        if (bannerFrame != null && bannerController != null)
        {
            // onDestroy runs only while the frame is still set, so a repeated destroyBanner call
            // does not reach the controller again.
            bannerController.onDestroy();
            if (bannerFrame != null)
            {
                bannerFrame.removeAllViews();
                // Clearing the frame makes later destroyBanner calls skip both blocks and makes
                // getBannerFrame return null.
                bannerFrame = null;
            }
        }
    }


    public CABannerController getBannerController()
    {
        return bannerController;
    }

    public FrameLayout getBannerFrame() {
        return bannerFrame;
    }

    public CABannerListener getBannerListener() {
        return bannerListener;
    }

    public CABannerPosition getBannerPosition() {
        return bannerPosition;
    }

    public CABannerSize getBannerSize() {
        return bannerSize;
    }
}
