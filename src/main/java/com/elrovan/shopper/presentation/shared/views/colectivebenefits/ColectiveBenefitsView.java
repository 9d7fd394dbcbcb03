package com.elrovan.shopper.presentation.shared.views.colectivebenefits;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elrovan.benefits2.BenefitsLoader;
import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.Shopper;

import java.util.List;

public class ColectiveBenefitsView extends LinearLayout {

    private BenefitsController controller;
    private OnBenefitSelectedListener listener;

    public interface OnBenefitSelectedListener {

        /**
         * <p>Method to invoke when user select an option by
         * tapping the view "info" button.</p>
         * */
        void onBenefitSelected(Benefit benefit);

        /**
         * <p>Method to invoke when user select an option by
         * tapping the CheckBox.</p>
         * */
        void onBenefitToggled(Benefit benefit, boolean isChecked);
    }

    public ColectiveBenefitsView(Context context) {
        super(context);
        init(context);
    }

    public ColectiveBenefitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColectiveBenefitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The controller calls this listener from the info buttons without a null check, so set it
     * before the rows can be tapped.
     */
    public void setOnSelectedListener(OnBenefitSelectedListener listener) {
        this.listener = listener;
        this.controller.listener = listener;
    }

    private void init(Context context) {

        this.setOrientation(VERTICAL);
        this.controller = new BenefitsController(context, this);
    }

    /**
     * Only the check boxes change; the layout's own enabled flag is left as it is.
     */
    @Override
    public void setEnabled(boolean enabled) {

        this.controller.enableToggles(enabled);
    }

    public List<Benefit> getBenefitsSelected(){

        return this.controller.getBenefitsSelected();
    }

    @Override
    protected Parcelable onSaveInstanceState() {

        // Wraps the super state in the controller's Bundle; onRestoreInstanceState unwraps it.
        return this.controller.onSaveInstanceState(super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        Parcelable superState = this.controller.onRestoreInstanceState(state);
        // Re-render with the restored benefits so the rows show their saved selection before the
        // super state is handed on.
        this.controller.renderer();

        super.onRestoreInstanceState(superState);
    }

    /** Fill the view with all the benefits of a shopper. A null shopper, or one without
     * benefits, makes the view fetch the benefits instead.
     * */
    public void setShopper(Shopper shopper){

        List<Benefit> all = shopper != null ? shopper.getAllBenefits() : null;

        // Assigned even when null, so renderer skips drawing until the loaded benefits arrive.
        this.controller.benefits = all;

        // On the first call checkBoxes is still null and revalidateHeuristic returns at once;
        // renderer then applies each benefit's isSelected.
        if(all != null && all.size() != 0) {

            // Restore the selection state to the benefits and their respective views based
            // on their id within their respective tags(ids).
            for(Benefit benefitBase : all)
                this.controller.revalidateHeuristic(benefitBase);

        }else {

            // The benefits have not been fetched yet; fetch them now and the controller
            // updates the view once they arrive.
            SharedCaches.getSecondaryCache().register(this.controller);

            //Make request for benefits items
            new BenefitsLoader(this.controller.context).execute();
        }

        // Runs in both branches: a null list returns early, and an empty list just clears the
        // rows.
        this.controller.renderer();
    }

}
