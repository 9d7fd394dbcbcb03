package com.elrovan.shopper.presentation.shared.views.colectivebenefits;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.e.a.h;
import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.Benefit;
import com.elrovan.shopper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders one row per benefit into the container. After each render, checkBoxes[i] belongs to
 * benefits.get(i), and the Benefit objects hold the selection state.
 */
public final class BenefitsController {

    Context context;
    private ViewGroup container;
    List<Benefit> benefits;
    View[] checkBoxes;
    ColectiveBenefitsView.OnBenefitSelectedListener listener;

    public BenefitsController(Context context, ViewGroup container){

        this.context = context;
        this.container = container;
    }

    public final void renderer(){

        if(this.benefits == null || this.container == null) return;

        // Clears the old rows so a repeated render does not duplicate them.
        if(this.container.getChildCount() > 0) this.container.removeAllViews();

        int count = this.benefits.size();
        this.checkBoxes = new AppCompatCheckBox[count];
        View root;
        AppCompatCheckBox checkBox;
        ImageButton infoButton;
        LayoutInflater layoutInflater = (LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for(int i = 0; i<count; i++){

            Benefit benefit = this.benefits.get(i);

            root = layoutInflater.inflate(R.layout.layout_discount_item, this.container, false);

            checkBox = (AppCompatCheckBox) root.findViewById(R.id.discount_item_cb);
            // The benefit id becomes both view id and tag, and revalidateHeuristic matches on the
            // tag. Two benefits sharing an id would both match.
            checkBox.setId(benefit.getId());
            checkBox.setTag(benefit.getId());
            checkBox.setText(benefit.getName());
            // The state is set before bindCheckBox, so the initial value does not notify the
            // listener.
            checkBox.setChecked(benefit.isSelected());

            bindCheckBox(checkBox, benefit);

            infoButton = (ImageButton) root.findViewById(R.id.discount_item_btn_info);
            infoButton.setOnClickListener(v -> listener.onBenefitSelected(benefit));

            this.checkBoxes[i] = checkBox;
            this.container.addView(root);
        }
    }

    /**
     * <p>When the data has arrived a new render is done.</p>
     **/
    @SuppressWarnings("unused")
    @h
    public final void onBenefitsResponse(Benefit.Data data){

        //Invalid the registry in secondary bus.
        SharedCaches.getSecondaryCache().unregister(this);

        // The loaded list replaces the previous one; earlier selections are not carried over.
        this.benefits = data.getItems();

        //View Renderization.
        this.renderer();
    }

    void enableToggles(boolean enable) {

        if(this.benefits == null || this.checkBoxes == null) return;

        int count = this.benefits.size();

        // Requires checkBoxes to come from rendering this same list; a longer list would index
        // past the array.
        for(int i = 0; i < count; i++)
            this.checkBoxes[i].setEnabled(enable);
    }

    /**All benefits with their selection state.*/
    List<Benefit> getBenefitsSelected(){

        return this.benefits;
    }

    /** Assign to a CheckBox the action that keeps the selection state of the
     * respective benefit in sync and notifies the listener.*/
    final void bindCheckBox(CheckBox checkBox, Benefit benefit){

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            //Bring the corresponding benefit and mark it according to the receive state.
            final int id = benefit.getId();

            // Matches by id in the current list instead of the captured object, so a list replaced
            // by restore still gets updated. The listener receives the captured benefit.
            for(Benefit b : this.benefits)
                if (b.getId() == id) {

                    b.setSelected(isChecked);
                    break;
                }

            if (this.listener != null)
                this.listener.onBenefitToggled(benefit, isChecked);
        });
    }

    /**
     * Restore the selection state to the benefits and their respective views based
     * on their id within their respective tags(ids).*/
    final void revalidateHeuristic(Benefit revalidated){

        if(this.checkBoxes == null) return;

        for(View item : this.checkBoxes){

            AppCompatCheckBox checkBoxRevalidated = (AppCompatCheckBox) item;
            Integer idView = (Integer) checkBoxRevalidated.getTag();

            // The Integer unboxes, so ids compare by value; the tag is always set in renderer.
            if (idView == revalidated.getId()) {

                ((AppCompatCheckBox)item).setChecked(revalidated.isSelected());
                // setChecked ran while the previous listener was still attached, so a state change
                // there already updated the list and notified onBenefitToggled.
                this.bindCheckBox(checkBoxRevalidated, revalidated);
            }
        }
    }

    /** Save the super state together with the benefits and their selection state.*/
    final Parcelable onSaveInstanceState(Parcelable parcelable) {

        Bundle state = new Bundle();
        state.putParcelable("superState", parcelable);
        // The cast throws unless the list is an ArrayList; a null list is saved as null.
        state.putParcelableArrayList("benefits", (ArrayList<Benefit>) this.benefits);

        return state;
    }

    /** Restore the benefits saved by {@link #onSaveInstanceState(Parcelable)} and
     * return the super state.*/
    final Parcelable onRestoreInstanceState(Parcelable state) {


        // Any other state is returned unchanged, and the current benefits are kept.
        if(state instanceof Bundle) {

            Bundle myState = (Bundle) state;
            this.benefits = myState.getParcelableArrayList("benefits");
            // The keys must match the ones written in onSaveInstanceState.
            state = myState.getParcelable("superState");
        }

        return state;
    }
}
