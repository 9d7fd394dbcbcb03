/*
 * Describes a discount with an id, a name, a numeric amount, an optional link to another customer
 * with that customer's name, and a flag for further benefits, and parcels it for passing between
 * Android components. Both formatted getters pass the float to AppUtils.formatNumber, and isValid
 * checks the fields a usable discount needs.
 */
package com.elrovan.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.common.utils.AppUtils;

public class Discount implements Parcelable {
	private int id;
	private String name;
	private float discount;
	private long link;
	private String linkedCustomerName;
	private boolean hasAnotherBenefits;


	//region Constructors
	public Discount() {
	}

	/**
	 * Leaves link at 0, linkedCustomerName null and hasAnotherBenefits false.
	 */
	public Discount(int id, String name, float discount) {
		this.id = id;
		this.name = name;
		this.discount = discount;
	}

	public Discount(int id, String name, float discount, long link, String linkedCustomerName) {
		this.id = id;
		this.name = name;
		this.discount = discount;
		this.link = link;
		this.linkedCustomerName = linkedCustomerName;
	}

	/**
	 * Reads in the order writeToParcel writes: id, name, discount, link, linkedCustomerName, then
	 * the flag byte, where any nonzero byte means true.
	 */
	protected Discount(Parcel in) {
		id = in.readInt();
		name = in.readString();
		discount = in.readFloat();
		link = in.readLong();
		linkedCustomerName = in.readString();
		hasAnotherBenefits = in.readByte() != 0;
	}
	//endregion

	//region Parcelable methods
	public static final Creator<Discount> CREATOR = new Creator<Discount>() {
		@Override
		public Discount createFromParcel(Parcel in) {
			return new Discount(in);
		}

		@Override
		public Discount[] newArray(int size) {
			return new Discount[size];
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
		dest.writeFloat(discount);
		dest.writeLong(link);
		dest.writeString(linkedCustomerName);
		dest.writeByte((byte) (hasAnotherBenefits ? 1 : 0));
	}
	//endregion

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

	public float getDiscount() {
		return discount;
	}

	/**
	 * Returns AppUtils.formatNumber applied to the stored float; the variant below passes the same
	 * value to the same helper.
	 */
	public String getDiscountFormatted() {
		return getDiscountFormattedWithDecimalsIfHas(discount);
	}

	public String getDiscountFormattedWithoutDecimals() {
		return getDiscountFormattedWithDecimalsIfHas(discount);
	}

	public void setDiscount(float value) {
		this.discount = value;
	}

	public long getLink() {
		return link;
	}

	public void setLink(long link) {
		this.link = link;
	}

	public String getLinkedCustomerName() {
		return linkedCustomerName;
	}

	public void setLinkedCustomerName(String linkedCustomerName) {
		this.linkedCustomerName = linkedCustomerName;
	}

	public boolean isHasAnotherBenefits() {
		return hasAnotherBenefits;
	}

	public void setHasAnotherBenefits(boolean hasAnotherBenefits) {
		this.hasAnotherBenefits = hasAnotherBenefits;
	}

	private String getDiscountFormattedWithDecimalsIfHas(float valueF) {
		String formattedNumber = AppUtils.formatNumber(valueF);

		return formattedNumber;
	}

	/**
	 * Needs a positive id, a non-empty name and a positive discount: id 3, name "Senior" and
	 * discount 10 give true, while the no-argument constructor's 0, null and 0 give false.
	 */
	public boolean isValid(){
		return id > 0 && name != null && name.length() > 0 && discount > 0;
	}
}
