/*
 * Tests the full-text page opened from an overflowing information row and the full-screen picture
 * page, plus the padding pages that every picture pager places at both ends. Native graphics mode
 * gives loaded bitmaps real pixels, and colour samples them to tell pictures apart. open starts a
 * detail page by id and waits for its content, shown finds the page the pager currently displays,
 * and assertPadsWrap combines these to check both padding pages and the counter text they produce.
 * fullText serves both the house and the building checks.
 */
package com.example.administrator.housedemo.view.big_picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;
import com.example.administrator.housedemo.view.textview_detail.TextViewDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The full text of an overflowing information row, and the pictures full screen, with the padding
 * pages of every picture pager.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesAndFullTextTest extends AppTestBase {

    /**
     * The id goes in as an int extra under the given key, and the content view turning visible
     * marks a loaded page.
     */
    static <T extends Activity> T open(Class<T> type, String key, int id, int content) throws Exception {
        T a = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, id))
                .setup().get();
        waitFor(() -> a.findViewById(content).getVisibility() == View.VISIBLE);
        return a;
    }

    /** The page the pager shows. */
    static ImageView shown(ViewPager pager) {
        // Idling first lets the pager lay out after an item change.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pager children are not kept in position order, so the displayed page is the child
            // whose left edge equals the pager's current scroll.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ImageView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The colour in the middle of the picture on the page at this position, once it has loaded. */
    static int colour(ViewPager pager, int position) throws Exception {
        // Moving without smooth scrolling places the page at once, so shown can find it straight
        // away.
        pager.setCurrentItem(position, false);
        ImageView page = shown(pager);
        waitFor(() -> page.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Each padding page shows the picture that its counter names: [last, pictures..., first]. */
    static void assertPadsWrap(ViewPager pager, TextView counter) throws Exception {
        // The adapter count includes the two padding pages: with five pages n is 3, the pictures
        // sit at positions 1 to 3, and positions 0 and 4 are padding.
        int n = pager.getAdapter().getCount() - 2;
        int first = colour(pager, 1);
        int last = colour(pager, n);
        // The first and last pictures must differ, or the checks below could not tell which one a
        // padding page shows.
        assertNotEquals(first, last);
        // Position 0 shows the last picture and the counter names it, "3 / 3" when n is 3.
        assertEquals(last, colour(pager, 0));
        assertEquals(n + " / " + n, counter.getText().toString());
        // Position n + 1 shows the first picture, so the counter reads "1 / n".
        assertEquals(first, colour(pager, n + 1));
        assertEquals("1 / " + n, counter.getText().toString());
    }

    /** Taps the first overflowing row of the information grid and opens the full text it asks for. */
    static TextViewDetailActivity fullText(Activity a, int gridId) {
        RecyclerView grid = a.findViewById(gridId);
        ShadowLooper.idleMainLooper();
        View overflowing = null;
        // The loop stops at the first row whose ellipsis marker is visible and takes that row's
        // text view.
        for (int i = 0; i < grid.getChildCount() && overflowing == null; i++) {
            if (grid.getChildAt(i).findViewById(R.id.img_ellipsize).getVisibility() == View.VISIBLE) {
                overflowing = grid.getChildAt(i).findViewById(R.id.tv_information);
            }
        }
        // Fails when no row of the grid overflows.
        assertNotNull(overflowing);
        overflowing.performClick();
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals(TextViewDetailActivity.class.getName(), full.getComponent().getClassName());
        return Robolectric.buildActivity(TextViewDetailActivity.class, full).setup().get();
    }

    @Test
    public void anOverflowingRowOpensTheFullText() throws Exception {
        login("13900000000");
        HouseDetailActivity house = open(HouseDetailActivity.class, "houseId", 1, R.id.house_scroll);
        TextViewDetailActivity text = fullText(house, R.id.re_houseInformation);
        TextView coreBuying = text.findViewById(R.id.tv_coreBuying);
        waitFor(() -> coreBuying.getText().toString().equals("高区视野好，得房率高"));
        // The full-text page fills two lists, of 12 and 6 items, and the detail text as well as
        // tv_coreBuying.
        assertEquals(12, ((RecyclerView) text.findViewById(R.id.recy_detail_1)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) text.findViewById(R.id.recy_detail_2)).getAdapter().getItemCount());
        assertEquals("前台、茶水间、开放办公区", ((TextView) text.findViewById(R.id.tv_detail1)).getText().toString());

        // The building page's row shows the full text of a lease office in that building.
        BuildingDetailActivity building = open(BuildingDetailActivity.class, "buildingId", 2, R.id.scroll_view);
        // The building's information grid stays hidden until the more-info control is tapped.
        click(building.findViewById(R.id.tv_more_info));
        TextView leaseCoreBuying = fullText(building, R.id.recy_detail).findViewById(R.id.tv_coreBuying);
        waitFor(() -> leaseCoreBuying.getText().toString().equals("景观办公，精装修"));
    }

    @Test
    public void aPictureTapOpensThePicturesFullScreenWithTheirCounter() throws Exception {
        login("13900000000");
        HouseDetailActivity house = open(HouseDetailActivity.class, "houseId", 1, R.id.house_scroll);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shown(house.viewpager_house).performClick();
        Intent big = shadowOf(house).getNextStartedActivity();
        ArrayList<String> pictures = big.getStringArrayListExtra("pictureList");
        // The tap passes the house's picture URLs as a string list: three of them, the first
        // served by the test server under files/.
        assertEquals(baseUrl + "files/h1-1.png", pictures.get(0));
        assertEquals(3, pictures.size());

        BigPictureActivity a = Robolectric.buildActivity(BigPictureActivity.class, big).setup().get();
        // The counter starts at the first picture.
        assertEquals("1 / 3", a.tv_page.getText().toString());
        // With a padding page at position 0, position 2 is the second of three pictures, so the
        // counter reads "2 / 3".
        a.viewpager_picture.setCurrentItem(2);
        assertEquals("2 / 3", a.tv_page.getText().toString());
    }

    @Test
    public void thePaddingPagesCarryTheEndPicturesTheirCountersName() throws Exception {
        login("13900000000");
        // The house, building and full-screen pagers are each checked the same way.
        HouseDetailActivity house = open(HouseDetailActivity.class, "houseId", 2, R.id.house_scroll);
        assertPadsWrap(house.viewpager_house, house.findViewById(R.id.tv_page));

        BuildingDetailActivity building = open(BuildingDetailActivity.class, "buildingId", 3, R.id.scroll_view);
        assertPadsWrap(building.viewpager_building, building.tv_page);

        ArrayList<String> pictures = new ArrayList<>();
        // Builds three picture URLs, h4-1 to h4-3, for the full-screen page.
        for (int i = 1; i <= 3; i++) {
            pictures.add(baseUrl + "files/h4-" + i + ".png");
        }
        BigPictureActivity big = Robolectric.buildActivity(BigPictureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BigPictureActivity.class).putExtra("pictureList", pictures))
                .setup().get();
        assertPadsWrap(big.viewpager_picture, big.tv_page);
    }
}
