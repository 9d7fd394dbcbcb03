package com.elrovan.shopper.presentation.shared.views.autocompleteview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.elrovan.model.entities.Suggestable;
import com.elrovan.model.entities.CollectiveIdList;

/**
 * The subclass supplies the controller, which provides the adapter, the filtering threshold and
 * the debounced fetching.
 */
public abstract class AutoCompleteView extends AutoCompleteTextView implements SuggestionController.SuggestionListener {

    SuggestionController controller;

    protected OnItemSelectedListener itemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(Suggestable suggestable);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public AutoCompleteView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Runs inside this constructor, before any subclass field initialisers have run.
        controller = createController(context, attrs);

        setAdapter(controller.adapter);
        setThreshold(controller.threshold);
        addTextChangedListener(controller.createTextWatcher());
        setOnItemClickListener(ItemClickListener.create(this));
    }

    /**
     * Create a SuggestionController for this field to handle the suggestions calls etc.
     * @param context for this implementation
     * @param attrs for this field
     * @return a non null controller
     */
    protected abstract SuggestionController createController(Context context, AttributeSet attrs);

    public Suggestable getSuggestionSelected()
    {
        return controller.getSelectedSuggestion();
    }

    //region Callbacks

    @Override
    public final void onSuggestionsUpdated(CollectiveIdList collectiveIdList) {
        controller.updateSuggestions(collectiveIdList);
    }

    //endregion Callbacks

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Maybe we intend to suppress a new suggestions pool, so set boolean to skip onTextChanged event on controller
        // and handle appropriately (suppress when adapter click intends setText)
        if(controller != null) {
            // The null check covers calls from the superclass constructor, which sets text before
            // controller is assigned.
            controller.suppressNextChange = true;
        }
        super.setText(text, type);
    }

    /**
     * Left empty so choosing an item does not write it into the field; ItemClickListener sets the
     * text itself.
     */
    @Override
    protected void replaceText(CharSequence text) {
        // Do not write the contents of item to the field.
    }

    @Override
    protected void onDetachedFromWindow() {
        controller.queryRelay.c(f.a.b.a_2.a());
        super.onDetachedFromWindow();
    }

    public SuggestionController getController()
    {
        return controller;
    }
}
