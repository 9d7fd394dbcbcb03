/*
 * Tests the collective, ONL and social project detail screens against the TestBackend data, using
 * the helpers of DetailTestBase. Each screen is started with the Parcelable extra its navigator
 * puts. Sub-screens open from buttons and close with the toolbar's up arrow, and each step waits
 * for a text of the newly shown view. The linking tests store the full profile first, then watch
 * the shopper's "links" or "spLinks" arrays on the backend.
 */
package com.elrovan.shopper.presentation.screens.detail;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.detail.collective.CollectiveDetailActivity;
import com.elrovan.shopper.presentation.screens.detail.onl.OnlDetailActivity;
import com.elrovan.shopper.presentation.screens.detail.socialproject.SocialProjectDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 30, 31, 32 and the links of collectives, ONLs and social projects (33, 34). */
public class CustomerDetailTest extends DetailTestBase {

    /** As CollectiveNavigator.openCollectiveDetail starts it. */
    private CollectiveDetailActivity openCollective() {
        // Only the id 301 has to match the backend; "Club deportivo" is the text awaited before
        // the screen is returned.
        return open(CollectiveDetailActivity.class, "Club deportivo", "collective", new Collective(301, "Club Deportivo Retiro"));
    }

    /** As OnlNavigator starts the ONL and social project details. */
    private OnlDetailActivity openOnl() {
        // Id 201 is also the one checked in the shopper's "links" after linking.
        return open(OnlDetailActivity.class, "Apoyo a la infancia", "onl", new Onl(201L, "Fundación Sonrisas"));
    }

    @Test
    public void showsCollectiveActivitiesOfficesAndContributors() {
        // Signs in before the screen opens, since it loads its data as soon as it is created.
        signIn();
        CollectiveDetailActivity activity = openCollective();
        click(activity, R.id.collective_detail_btn_activity);
        waitFor(activity, "Deporte");
        // Sub-screens show in this same activity, so up returns to the detail before the next
        // button is looked up.
        up(activity);
        click(activity, R.id.collective_detail_btn_offices);
        waitFor(activity, "Calle de Alcalá 95");
        up(activity);
        click(activity, R.id.collective_detail_btn_contributors);
        waitFor(activity, "Deportes Olimpo");
        assertTrue(shown(activity).contains("Librería Cervantes"));
        // A contributor shown next to one left out proves the list is not just every retail.
        assertFalse(shown(activity).contains("Farmacia Central"));
    }

    @Test
    public void showsOnlActivitiesAreasOfficesAndSocialProjects() {
        signIn();
        OnlDetailActivity activity = openOnl();
        click(activity, R.id.onl_detail_btn_activities);
        waitFor(activity, "Infancia");
        up(activity);
        click(activity, R.id.onl_detail_btn_service_areas);
        waitFor(activity, "Madrid");
        up(activity);
        click(activity, R.id.onl_detail_btn_offices);
        waitFor(activity, "Calle Mayor 5");
        up(activity);
        click(activity, R.id.onl_detail_btn_ps);
        waitFor(activity, "Aulas de salud");
        assertTrue(shown(activity).contains("Comedor escolar solidario"));
        // As with contributors, one project shown and another left out proves the list is this
        // ONL's own.
        assertFalse(shown(activity).contains("Reforestación"));
    }

    @Test
    public void showsSocialProjectAndLinksIt() {
        signIn();
        // Linking needs the gender and birthdate that sign-in does not store; without them the
        // link button opens the profile form.
        loadProfile();
        SocialProjectDetailActivity activity = open(SocialProjectDetailActivity.class, "Desayunos y comidas", "social_project", new SocialProject(401L, "Comedor escolar solidario"));
        assertTrue(shown(activity).contains("Infancia"));
        click(activity, R.id.ps_detail_btn_link);
        // The remove button appears once the link is done, so the backend array can then be
        // checked directly.
        TestBackend.await(() -> activity.findViewById(R.id.ps_detail_btn_remove_link).isShown());
        assertTrue(linked("spLinks", 401));
        click(activity, R.id.ps_detail_btn_remove_link);
        // Awaited, since the backend is updated after the tap returns.
        TestBackend.await(() -> !linked("spLinks", 401));
    }

    @Test
    public void linksAndUnlinksCollectiveAndOnl() {
        signIn();
        loadProfile();
        CollectiveDetailActivity collective = openCollective();
        click(collective, R.id.collective_detail_btn_link);
        // Collectives and ONLs share the "links" array, so 301 and later 201 are both checked
        // there.
        TestBackend.await(() -> linked("links", 301));
        // The collective screen stays started; DetailTestBase closes both after the test.
        OnlDetailActivity onl = openOnl();
        click(onl, R.id.onl_detail_btn_link);
        TestBackend.await(() -> onl.findViewById(R.id.onl_detail_btn_remove_link).isShown());
        assertTrue(linked("links", 201));
        click(onl, R.id.onl_detail_btn_remove_link);
        TestBackend.await(() -> !linked("links", 201));
    }
}
