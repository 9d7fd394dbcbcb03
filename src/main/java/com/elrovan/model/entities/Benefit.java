/*
 * Holds one benefit with an id, name, description, an age range, a type id and a selection flag,
 * and moves it between Android components as a Parcelable or to and from JSON through Gson. The
 * nested Data class wraps a list of benefits and parcels it using the element CREATOR. The Parcel
 * constructor must read fields in the same order writeToParcel writes them.
 */
package com.elrovan.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Benefit implements Parcelable {

	private int id;
	private String name;
	private String description;
	private int initialAge;
	private int finalAge;
	private boolean selected;
	private int typeId;


	public Benefit(int id, String name, String description, int initialAge, int finalAge, int typeId, boolean selected) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.initialAge = initialAge;
		this.finalAge = finalAge;
		this.typeId = typeId;
		this.selected = selected;
	}

	/**
	 * Same as the full constructor, with selected set to false.
	 */
	public Benefit(int id, String name, String description, int initialAge, int finalAge, int typeId) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.initialAge = initialAge;
		this.finalAge = finalAge;
		this.typeId = typeId;
		this.selected = false;
	}

	/**
	 * Reads id, name, description, initialAge, finalAge, typeId and then the selected byte;
	 * changing the order here or in writeToParcel alone would shift every later value.
	 */
	protected Benefit(Parcel in) {
		id = in.readInt();
		name = in.readString();
		description = in.readString();
		initialAge = in.readInt();
		finalAge = in.readInt();
		typeId = in.readInt();
		// Only a byte of exactly 1 counts as selected; writeToParcel writes either 1 or 0.
		selected = in.readByte() == 1;
	}

	public static final Creator<Benefit> CREATOR = new Creator<Benefit>() {
		@Override
		public Benefit createFromParcel(Parcel in) {
			return new Benefit(in);
		}

		@Override
		public Benefit[] newArray(int size) {
			return new Benefit[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(description);
		dest.writeInt(initialAge);
		dest.writeInt(finalAge);
		dest.writeInt(typeId);
		dest.writeByte((byte) (selected ? 1 : 0));
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getInitialAge() {
		return initialAge;
	}

	public void setInitialAge(int initialAge) {
		this.initialAge = initialAge;
	}

	public int getFinalAge() {
		return finalAge;
	}

	public void setFinalAge(int finalAge) {
		this.finalAge = finalAge;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Gson serializes the fields by name to a string, which is then parsed again into a
	 * JSONObject, so the keys are the Java field names, such as initialAge.
	 */
	public JSONObject toJson() throws JSONException {
		Gson gson = new Gson();
		String json = gson.toJson(this);

		return new JSONObject(json);
	}

	/**
	 * Turns the object back into text and lets Gson fill the fields whose names match its keys;
	 * missing keys leave Java defaults such as 0 or false.
	 */
	public static Benefit FromJson(JSONObject json) {
		Benefit item;

		Gson gson = new Gson();
		item = gson.fromJson(json.toString(), Benefit.class);

		return item;
	}

	public static class Data implements Parcelable {
		protected List<Benefit> items;

		public Data() {
			items = new ArrayList<>();
		}

		protected Data(Parcel in) {
			// Yields null when a null list was written.
			items = in.createTypedArrayList(Benefit.CREATOR);
		}

		public List<Benefit> getItems() {
			return items;
		}

		public void setItems(List<Benefit> items) {
			this.items = items;
		}

		public void addItem(Benefit item) {
			items.add(item);
		}

		public void clear() {
			items.clear();
		}

		public int size() {
			return items.size();
		}

		/**
		 * Stores the caller's list itself, so later addItem or addAll calls change the caller's
		 * list, and that list must support add.
		 */
		public Data(List<Benefit> items) {
			this.items = items;
		}

		public static final Creator<Data> CREATOR = new Creator<Data>() {
			@Override
			public Data createFromParcel(Parcel in) {
				return new Data(in);
			}

			@Override
			public Data[] newArray(int size) {
				return new Data[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(items);
		}

		public void addAll(List<Benefit> data) {
			items.addAll(data);
		}
	}
}
