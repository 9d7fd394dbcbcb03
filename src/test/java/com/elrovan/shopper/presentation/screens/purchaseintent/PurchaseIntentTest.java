/*
 * Runs the purchase-with-discount flow end to end under Robolectric against the TestBackend rule:
 * product search in home, choosing kinds of shop for an unknown product, the retails list and map,
 * the identification screen, and the card that confirms a registered purchase. Tests build each
 * screen themselves from the intent the previous one started: started drains the shadow's queue of
 * started activities until it finds the wanted class, and start builds the screen and records its
 * controller in the static opened list. close lets timers run out and destroys those screens in
 * reverse order. retailsInResidence and retailsAround choose how the retails screen gets its
 * location, and assertions read shown text or the backend's JSON db.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.data.dao.database.ProductRecentSearchCounter;
import com.elrovan.model.entities.Entity;
import com.elrovan.model.entities.Product;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.helpers.d.LocationTracker;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate.ProfileEditGenderAndBirthdateActivity;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.PurchaseIntentIdentificationActivity;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.idxcard.PurchaseIntentIdentificationCardActivity;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.selectonl.PurchaseIntentIdentificationSelectOnlActivity;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.PurchaseIntentRetailsActivity;
import com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.selectretailtype.RetailTypeSelectActivity;
import com.elrovan.shopper.presentation.screens.shared.location.SelectLocationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.elrovan.shopper.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 37-42: buy with a discount, from the product search to the identification card. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseIntentTest {
    /**
     * The backend rule; its db is read here inside synchronized blocks on that object.
     */
    @Rule public final TestBackend server = new TestBackend();

    /** Signs in as a new process would start: no location tracker yet (it keeps the first context it gets). */
    static Context signIn() {
        try {
            // Clears the tracker's static instance by reflection, so the next use builds a tracker
            // on the current test's application.
            Field tracker = LocationTracker.class.getDeclaredField("instance");
            tracker.setAccessible(true);
            tracker.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test at once instead of leaving an old
            // tracker in place.
            throw new AssertionError(e);
        }
        Context context = RuntimeEnvironment.getApplication();
        TestBackend.signIn(context, TestBackend.EMAIL, TestBackend.PASSWORD);
        return context;
    }

    static String shown(Activity activity) {
        // The decor view covers the whole window, so toolbar and overlay texts count too.
        return TestBackend.texts(activity.getWindow().getDecorView());
    }

    static void waitFor(Activity activity, String text) {
        try {
            await(() -> shown(activity).contains(text));
        } catch (AssertionError e) {
            // On timeout the message lists what the screen and any dialog showed, so the failure
            // says what appeared instead.
            throw new AssertionError(text + " not in:\n" + shown(activity) + TestBackend.dialogText());
        }
    }

    /**
     * Depth-first, the view itself before its children, so the first view with an id is the
     * outermost one.
     */
    static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    static void click(Activity activity, int id) {
        // Only a shown view is clicked, because hidden layouts can carry the same id.
        for (View v : all(activity.getWindow().getDecorView()))
            if (v.getId() == id && v.isShown()) {
                v.performClick();
                // An already-true await gives pending work one pass before the caller goes on.
                await(() -> true);
                return;
            }
        // Reached when no shown view has the id, rather than silently doing nothing.
        throw new AssertionError("no view shown with id " + id);
    }

    /** The next activity of a type that the given one starts (others it started on the way are skipped). */
    static Intent started(Activity from, Class<?> type) {
        // A one-element array lets the lambda store its find, since it may only capture
        // effectively final variables.
        Intent[] found = new Intent[1];
        await(() -> {
            // Each poll takes intents off the queue: the ones of other types are consumed and
            // lost, and the loop stops at the first match so later starts stay queued for the next
            // call.
            for (Intent intent; found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null; )
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) found[0] = intent;
            return found[0] != null;
        });
        return found[0];
    }

    static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() creates, starts and resumes the activity before it is recorded for close.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Static because the helpers that start screens are static; close empties it after each test,
     * so no screen outlives its test.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Lets the map's pending idle checks (timers of 500 ms) run out, then stops the screens a test opened. */
    @After
    public void close() {
        // 1500 ms outlasts several 500 ms timers; reverse order destroys the last screen started
        // first.
        pump(1500);
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
        // Another 600 ms, more than one 500 ms timer, covers work that the teardown itself
        // scheduled.
        pump(600);
    }

    static void pump(long ms) {
        // Waits in real wall-clock time, measured with System.currentTimeMillis.
        long end = System.currentTimeMillis() + ms;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Opens the retails of the given kinds of shop, as HomeActivity does once they are picked. */
    static PurchaseIntentRetailsActivity retails(Context context, String text, RetailType... types) {
        // The text and the kinds of shop travel as the purchase_intent_text and retail_types
        // extras that the retails screen reads.
        return start(PurchaseIntentRetailsActivity.class, new Intent(context, PurchaseIntentRetailsActivity.class)
                .putExtra("purchase_intent_text", text).putParcelableArrayListExtra("retail_types", new ArrayList<>(List.of(types))));
    }

    static RetailType type(long id, String name) {
        // The same name is passed for both name arguments.
        return new RetailType(id, name, name, true);
    }

    /** With location off the screen asks to turn it on; declining searches in the shopper's residence city. */
    static PurchaseIntentRetailsActivity retailsInResidence(String text, RetailType... types) {
        Context context = signIn();
        // Turning GPS off makes the screen ask to enable location.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        PurchaseIntentRetailsActivity activity = retails(context, text, types);
        await(() -> TestBackend.dialogText().contains("Activa la ubicación"));
        ((AlertDialog) TestBackend.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return activity;
    }

    /** With location on and granted, the retails are searched around the device's first fix. */
    static PurchaseIntentRetailsActivity retailsAround(double latitude, double longitude, RetailType... types) {
        Context context = signIn();
        // Both location permissions are granted up front, so the screen can ask for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PurchaseIntentRetailsActivity activity = retails(context, "Bici", types);
        // Waiting for the searching state means the simulated fix arrives after the screen has
        // started waiting for one.
        waitFor(activity, "Buscando comercios");
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(latitude);
        at.setLongitude(longitude);
        // The fix is stamped with the current time.
        at.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at);
        return activity;
    }

    /** Taps the identification button of the retail's card in the list and opens that screen. */
    static PurchaseIntentIdentificationActivity identify(PurchaseIntentRetailsActivity retails, String retail) {
        // Usar mi descuento is the text the identification screen shows once loaded.
        return identify(retails, retail, "Usar mi descuento");
    }

    /** As identify, waiting until the screen shows the given text. */
    static PurchaseIntentIdentificationActivity identify(PurchaseIntentRetailsActivity retails, String retail, String loaded) {
        waitFor(retails, retail);
        RecyclerView list = retails.findViewById(R.id.retails_list);
        // all also returns nested views, so the parent check keeps each card once; every card
        // whose text contains the name is tapped.
        for (View card : all(list))
            if (card.getParent() == list && TestBackend.texts(card).contains(retail)) card.findViewById(R.id.list_item_retail_pi_btn_idx).performClick();
        // The intent the card started is taken from the retails screen and built here as the next
        // screen.
        PurchaseIntentIdentificationActivity activity = start(PurchaseIntentIdentificationActivity.class, started(retails, PurchaseIntentIdentificationActivity.class));
        waitFor(activity, loaded);
        return activity;
    }

    List<JsonObject> transactions() {
        List<JsonObject> out = new ArrayList<>();
        // Copies under the lock, so the list is stable while the backend may be writing.
        synchronized (server.backend.db) {
            for (JsonElement e : server.backend.db.getAsJsonArray("transactions")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Opens home and its product search as a tap on the toolbar's search field does. */
    static EditText productSearch(HomeActivity home) {
        // The toolbar field may not exist yet when home has just started.
        await(() -> home.findViewById(R.id.toolbar_et_pi_suggest_products) != null);
        home.findViewById(R.id.toolbar_et_pi_suggest_products).performClick();
        // The suggestion list appears only after the field is tapped.
        await(() -> home.findViewById(R.id.products_suggest_list) != null);
        return home.findViewById(R.id.toolbar_et_pi_suggest_products);
    }

    static List<String> suggestions(HomeActivity home) {
        List<String> names = new ArrayList<>();
        ListView list = home.findViewById(R.id.products_suggest_list);
        // Items are cast to Entity because the list mixes products with other entities such as
        // kinds of shop.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((Entity) list.getAdapter().getItem(i)).getName());
        return names;
    }

    // ---------------------------------------------------------------- job 37

    @Test
    public void productSuggestionOpensItsRetailsAndStaysARecentSearch() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        EditText field = productSearch(home);
        field.setText("Pan");
        // Typing Pan offers both the product Pan and the kind of shop Panadería.
        await(() -> suggestions(home).contains("Pan"));
        assertTrue(suggestions(home).toString(), suggestions(home).contains("Panadería"));
        ListView list = home.findViewById(R.id.products_suggest_list);
        int product = -1;
        // Picks the last Product in the list as the item to tap.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (list.getAdapter().getItem(i) instanceof Product) product = i;
        shadowOf(list).performItemClick(product);

        Intent retails = started(home, PurchaseIntentRetailsActivity.class);
        assertEquals("Pan", retails.getStringExtra("purchase_intent_text"));
        assertEquals("Pan", ((Product) retails.getParcelableExtra("product")).getName());
        // Choosing a product counts one recent search.
        assertEquals(1, ProductRecentSearchCounter.count(home));

        // the next time the search opens, the product shows among the recent searches
        HomeActivity again = start(HomeActivity.class, new Intent(home, HomeActivity.class));
        productSearch(again);
        await(() -> suggestions(again).equals(List.of("Pan")));
    }

    // ---------------------------------------------------------------- job 38

    /** A text that names no product asks which kinds of shop sell it, learns them and searches those shops. */
    @Test
    public void unknownProductIsLearntWithItsKindsOfShop() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        EditText field = productSearch(home);
        field.setText("zapatillas");
        // Gives the typed text one pass through await before the search action.
        await(() -> true);
        // The keyboard's search action on a text that names no product.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent ask = started(home, RetailTypeSelectActivity.class);
        assertEquals("zapatillas", ask.getStringExtra("extra_data"));
        // An unknown product is not counted as a recent search.
        assertEquals(0, ProductRecentSearchCounter.count(home));

        RetailTypeSelectActivity activity = start(RetailTypeSelectActivity.class, ask);
        waitFor(activity, "Ropa y calzado");
        RecyclerView list = activity.findViewById(R.id.select_retail_types_recicler);
        // Tapping the row selects Deportes among the kinds of shop.
        for (View row : all(list)) if (row.getParent() == list && TestBackend.texts(row).contains("Deportes")) row.performClick();
        click(activity, R.id.select_retail_btn_search);
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("zapatillas", result.getStringExtra("purchase_intent_text"));
        ArrayList<RetailType> types = result.getParcelableArrayListExtra("retail_types");
        assertEquals(1, types.size());
        assertEquals("Deportes", types.get(0).getRetailTypeName());
        JsonArray learnt;
        synchronized (server.backend.db) {
            learnt = server.backend.db.getAsJsonArray("learnedProducts");
        }
        assertEquals("zapatillas", learnt.get(0).getAsJsonObject().get("name").getAsString());
        // The server stores the kind as its id, 6 for Deportes, the same id type(6, "Deportes")
        // uses elsewhere here.
        assertEquals(6, learnt.get(0).getAsJsonObject().getAsJsonArray("retailTypes").get(0).getAsLong());

        // home opens the retails of the chosen kinds with the typed text
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, result);
        Intent retails = started(home, PurchaseIntentRetailsActivity.class);
        assertEquals("zapatillas", retails.getStringExtra("purchase_intent_text"));
        assertEquals(6, ((RetailType) retails.getParcelableArrayListExtra("retail_types").get(0)).getRetailTypeId().longValue());
    }

    @Test
    public void kindsOfShopFilterByNameAndNeedAChoice() {
        Context context = signIn();
        RetailTypeSelectActivity activity = start(RetailTypeSelectActivity.class,
                new Intent(context, RetailTypeSelectActivity.class).putExtra("extra_data", "libreta"));
        waitFor(activity, "Librería");
        ((EditText) activity.findViewById(R.id.select_retail_et_filter)).setText("LIBRERIA");
        await(() -> !shown(activity).contains("Farmacia"));
        assertTrue(shown(activity).contains("Librería"));
        // With no kind chosen the screen stays open and nothing is learnt on the server.
        click(activity, R.id.select_retail_btn_search);
        assertFalse(activity.isFinishing());
        synchronized (server.backend.db) {
            assertNull(server.backend.db.get("learnedProducts"));
        }
    }

    // ---------------------------------------------------------------- job 39

    @Test
    public void retailsInTheResidenceCityShowOnTheListAndTheMap() {
        PurchaseIntentRetailsActivity activity = retailsInResidence("Pan", type(1, "Panadería"));
        waitFor(activity, "Panadería La Espiga");
        String shown = shown(activity);
        // The residence city is named as En Madrid, and the card shows the retail's top discount.
        assertTrue(shown, shown.contains("En Madrid") && shown.contains("Hasta un 5% de descuento"));
        assertFalse(shown, shown.contains("Librería Cervantes"));

        // the map fits its only marker in the middle; a tap on it (once drawn) shows the retail's card over the map
        assertFalse(activity.findViewById(R.id.retails_map_retail_data).isShown());
        View panel = tapMarker(activity, "Panadería La Espiga");
        assertTrue(TestBackend.texts(panel).contains("Panadería La Espiga"));
    }

    /** The card over the map, bound again for a retail with no discount for the shopper, shows none. */
    @Test
    public void mapCardOfARetailWithoutDiscountShowsNone() throws Exception {
        server.reseed(db -> {
            // A copy of the first seeded retail with a new id and name, a shifted longitude so its
            // marker stands apart, one benefit for group 3 and an empty coalition.
            JsonObject other = db.getAsJsonArray("retails").get(0).deepCopy().getAsJsonObject();
            other.addProperty("id", 106);
            other.addProperty("name", "Horno San Ginés");
            other.getAsJsonObject("place").addProperty("longitude", -3.7054);
            other.add("benefits", JsonParser.parseString("[{\"id\": 3, \"discount\": 5.0}]"));
            other.add("coalition", new JsonArray());
            db.getAsJsonArray("retails").add(other);
        });
        PurchaseIntentRetailsActivity activity = retailsInResidence("Pan", type(1, "Panadería"));
        waitFor(activity, "Horno San Ginés");
        // The first tap binds the card with a 5% discount; the second rebinds the same panel, so
        // empty texts prove the old values were cleared.
        View panel = tapMarker(activity, "Panadería La Espiga");
        assertEquals("5%", ((TextView) panel.findViewById(R.id.list_item_retail_pi_tv_discount)).getText().toString());
        tapMarker(activity, "Horno San Ginés");
        assertEquals("", ((TextView) panel.findViewById(R.id.list_item_retail_pi_tv_discount)).getText().toString());
        assertEquals("", ((TextView) panel.findViewById(R.id.list_item_retail_pi_tv_discount_reason)).getText().toString());
    }

    /** Taps along the map's middle row, where the markers stand above their points, until the card over the map shows the retail. */
    static View tapMarker(Activity activity, String retail) {
        View map = null;
        // The map surface is found by the suffix of its class name; the last match in the tree is
        // kept.
        for (View v : all(activity.getWindow().getDecorView())) if (v.getClass().getName().endsWith("GoogleMap$Surface")) map = v;
        View surface = map, panel = activity.findViewById(R.id.retails_map_retail_data);
        await(() -> {
            // x sweeps in 8-pixel steps from 4 along a row 10 pixels above the middle, tapping
            // down and up at each point and stopping once the panel shows the retail; await
            // repeats the sweep until the markers are drawn and one is hit.
            for (int x = 4; x < surface.getWidth(); x += 8) {
                float y = surface.getHeight() / 2f - 10;
                long t = SystemClock.uptimeMillis();
                surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                if (panel.isShown() && TestBackend.texts(panel).contains(retail)) return true;
            }
            return false;
        });
        return panel;
    }

    @Test
    public void retailsAroundTheDevice() {
        PurchaseIntentRetailsActivity activity = retailsAround(40.3095, -3.7305, type(6, "Deportes"));
        waitFor(activity, "Deportes Olimpo");
        String shown = shown(activity);
        // The card shows the city and the distance from the fix to the retail, here 0.07 km.
        assertTrue(shown, shown.contains("Getafe (0.07 km)") && shown.contains("Hasta un 7% de descuento"));
        // Neither the searching message nor the residence city remains once the fix has been used.
        assertFalse(shown, shown.contains("Buscando comercios") || shown.contains("En Madrid"));
    }

    /** Dragging the map from the device's area to another searches the area it shows. */
    @Test
    public void draggedMapSearchesTheAreaItShows() {
        PurchaseIntentRetailsActivity activity = retailsAround(40.3095, -3.7305, type(6, "Deportes"), type(2, "Librería"));
        waitFor(activity, "Deportes Olimpo");
        assertFalse(shown(activity).contains("Librería Cervantes"));
        View map = null;
        for (View v : all(activity.getWindow().getDecorView())) if (v.getClass().getName().endsWith("GoogleMap$Surface")) map = v;
        // Touches go to the surface's parent frame, which handles the map's gestures.
        ViewGroup frame = (ViewGroup) map.getParent();
        long t = SystemClock.uptimeMillis();
        // The finger starts at (160, 270) and moves 80 steps of 5 px left and 20 px down, so it
        // ends 400 px left and 1600 px down at (-240, 1870), released 900 ms after touch-down.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 270, 0));
        // about 11 km north-east, where the bookshop is
        for (int i = 1; i <= 80; i++) frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 160 - i * 5, 270 + i * 20, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, -240, 1870, 0));
        waitFor(activity, "Librería Cervantes");
    }

    @Test
    public void cityWithoutRetailsWarnsAndAnotherCityCanBeChosen() {
        PurchaseIntentRetailsActivity activity = retailsInResidence("Bici", type(6, "Deportes"));
        // The empty search is reported in a dialog.
        await(() -> TestBackend.dialogText().contains("No se han encontrado comercios"));
        assertFalse(shown(activity).contains("Deportes Olimpo"));

        // The filter menu starts the location picker, whose intent is taken next.
        shadowOf(activity).clickMenuItem(R.id.menu_filter);
        Intent pick = started(activity, SelectLocationActivity.class);
        com.elrovan.model.entities.Location getafe = new com.elrovan.model.entities.Location(724L, 1L, 13L, 28L, 2803L, 28065L,
                "España", "Europa", "Comunidad de Madrid", "Madrid", "Sur", "Getafe");
        // The chosen location comes back under the location extra, as the picker's result would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("location", getafe));
        waitFor(activity, "Deportes Olimpo");
        assertTrue(shown(activity).contains("En Getafe"));
    }

    // ---------------------------------------------------------------- job 40

    @Test
    public void identificationShowsTheDiscountAndTheLoyaltyOffer() {
        PurchaseIntentIdentificationActivity activity = identify(retailsInResidence("Pan", type(1, "Panadería")), "Panadería La Espiga");
        waitFor(activity, "Vincúlate a Panadería La Espiga y consigue hasta un 15% de descuento.");
        String shown = shown(activity);
        // The identification shows its title and the shopper's group discount, 5% Estudiantes.
        assertTrue(shown, shown.contains("Identificación") && shown.contains("5% Estudiantes"));
    }

    /** A shopper with no group discount gets none at an unlinked retail: its card names none, the identification shows 0%. */
    @Test
    public void withoutADiscountNoneIsNamed() {
        synchronized (server.backend.db) {
            // Gson's add with an existing key replaces it, so the shopper is left in no group.
            server.backend.shopper(TestBackend.EMAIL).add("segments", new JsonArray());
        }
        PurchaseIntentRetailsActivity retails = retailsInResidence("Pan", type(1, "Panadería"));
        PurchaseIntentIdentificationActivity activity = identify(retails, "Panadería La Espiga", "Vincúlate a Panadería La Espiga");
        // The list text must never contain the word null.
        assertFalse(shown(retails), shown(retails).contains("null"));
        // The identification shows 0% for the retail's discount.
        await(() -> "0%".equals(((TextView) activity.findViewById(R.id.pi_idx_tv_retail_discount)).getText().toString()));
    }

    /** Linking asks for gender and birthdate first; with them stored, the request goes out. */
    @Test
    public void identificationLinksOnceTheProfileHasGenderAndBirthdate() {
        PurchaseIntentIdentificationActivity activity = identify(retailsInResidence("Pan", type(1, "Panadería")), "Panadería La Espiga");
        waitFor(activity, "Vincúlate a Panadería La Espiga");
        click(activity, R.id.pi_idx_btn_link);
        // Without stored gender and birthdate, the link button opens the form for this retail
        // instead of sending a request.
        Intent form = started(activity, ProfileEditGenderAndBirthdateActivity.class);
        assertEquals(101, ((Retail) form.getParcelableExtra("extra_customer")).getId());
        assertFalse(linked(101));

        // The profile is completed in local preferences rather than through the form, and the
        // button is tapped again.
        Shopper shopper = ShopperPreferences.getShopper(activity);
        shopper.setGender(Shopper.Gender.FEMALE);
        shopper.setBirthday("1990-05-12");
        ShopperPreferences.saveShopper(activity, shopper);
        click(activity, R.id.pi_idx_btn_link);
        // The link offer disappears once the request has gone out.
        await(() -> !shown(activity).contains("Vincúlate a Panadería La Espiga"));
        assertTrue(linked(101));
    }

    boolean linked(long id) {
        synchronized (server.backend.db) {
            // Compares each stored link id as a long.
            for (JsonElement e : server.backend.shopper(TestBackend.EMAIL).getAsJsonArray("links")) if (e.getAsLong() == id) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- jobs 41, 42

    @Test
    public void discountGoesToTheChosenSocialProject() {
        synchronized (server.backend.db) {
            // Seeds a link to 201 and a social-project link to 401, which the stored choices and
            // the transaction below refer to.
            server.backend.shopper(TestBackend.EMAIL).getAsJsonArray("links").add(201);
            server.backend.shopper(TestBackend.EMAIL).getAsJsonArray("spLinks").add(401);
        }
        PurchaseIntentIdentificationActivity activity = identify(retailsInResidence("Pan", type(1, "Panadería")), "Panadería La Espiga");
        // Before any choice the screen offers no donation.
        waitFor(activity, "Donación no disponible");
        click(activity, R.id.pi_idx_btn_select_onl);
        Intent choose = started(activity, PurchaseIntentIdentificationSelectOnlActivity.class);
        PurchaseIntentIdentificationSelectOnlActivity onls = start(PurchaseIntentIdentificationSelectOnlActivity.class, choose);
        waitFor(onls, "Comedor escolar solidario");
        assertTrue(shown(onls).contains("Fundación Sonrisas"));
        RecyclerView list = onls.findViewById(R.id.pi_idx_list_select_onl);
        for (View row : all(list)) if (row.getParent() == list && TestBackend.texts(row).contains("Comedor")) row.performClick();
        // A tap on the row finishes the chooser at once.
        assertTrue(onls.isFinishing());
        // Passes the chooser's own result code and data back to the identification screen.
        shadowOf(activity).receiveResult(choose, shadowOf(onls).getResultCode(), shadowOf(onls).getResultIntent());
        waitFor(activity, "Donar mi descuento a Comedor escolar solidario");
        // Both ids are stored in the shopper_data preferences; 0 is the default when nothing is
        // stored.
        assertEquals(201, activity.getSharedPreferences("shopper_data", Context.MODE_PRIVATE).getLong("given_discount_to", 0));
        assertEquals(401, activity.getSharedPreferences("shopper_data", Context.MODE_PRIVATE).getLong("given_discount_to_onl", 0));

        click(activity, R.id.pi_idx_btn_give_discount_to);
        Intent card = started(activity, PurchaseIntentIdentificationCardActivity.class);
        // The last transaction on the server is the one this tap registered.
        JsonObject done = transactions().get(transactions().size() - 1);
        assertEquals(101, done.get("retailId").getAsLong());
        assertEquals(401, done.get("socialProjectId").getAsLong());
        assertEquals("Pan", done.get("searchKey").getAsString());
        waitFor(start(PurchaseIntentIdentificationCardActivity.class, card), "5% Estudiantes");
    }

    @Test
    public void withoutLinkedOnlsThereIsNoOneToGiveTo() {
        PurchaseIntentIdentificationActivity activity = identify(retailsInResidence("Pan", type(1, "Panadería")), "Panadería La Espiga");
        click(activity, R.id.pi_idx_btn_select_onl);
        PurchaseIntentIdentificationSelectOnlActivity onls = start(PurchaseIntentIdentificationSelectOnlActivity.class,
                started(activity, PurchaseIntentIdentificationSelectOnlActivity.class));
        waitFor(onls, "No hay ONL a las que donar.");
    }

    @Test
    public void purchaseIsRegisteredAndTheCardShown() {
        // Counting first makes the check independent of transactions already seeded.
        int before = transactions().size();
        PurchaseIntentIdentificationActivity activity = identify(retailsInResidence("Pan", type(1, "Panadería")), "Panadería La Espiga");
        click(activity, R.id.pi_idx_btn_apply_discount);
        Intent card = started(activity, PurchaseIntentIdentificationCardActivity.class);
        assertEquals(before + 1, transactions().size());
        JsonObject done = transactions().get(before);
        assertEquals(101, done.get("retailId").getAsLong());
        // A purchase with no donation stores no onlId.
        assertNull(done.get("onlId"));

        PurchaseIntentIdentificationCardActivity shown = start(PurchaseIntentIdentificationCardActivity.class, card);
        waitFor(shown, "5% Estudiantes");
        String text = shown(shown);
        // The card names the retail, shows that the shopper is not linked and prints the server's
        // transaction id.
        assertTrue(text, text.contains("Panadería La Espiga") && text.contains("No vinculado") && text.contains(done.get("transactionId").getAsString()));
        click(shown, R.id.purchase_intent_idx_card_btn_exit);
        // Exit goes back to home.
        assertEquals(HomeActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void farFromTheRetailTheDiscountIsRefused() {
        // 0.013 degrees of latitude, about 1.4 km, north of the fix in retailsAroundTheDevice,
        // where the card showed 0.07 km.
        PurchaseIntentRetailsActivity retails = retailsAround(40.3225, -3.7305, type(6, "Deportes"));
        int before = transactions().size();
        PurchaseIntentIdentificationActivity activity = identify(retails, "Deportes Olimpo");
        click(activity, R.id.pi_idx_btn_apply_discount);
        await(() -> TestBackend.dialogText().contains("Estás demasiado lejos del comercio"));
        assertEquals(before, transactions().size());
        // The refused discount registers nothing and opens no card.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
