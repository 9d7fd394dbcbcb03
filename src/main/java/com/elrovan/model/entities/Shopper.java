/*
 * Models a shopper's profile (identity, contact, residence, gender, birthday, benefits and
 * activity preferences), built by constructors, by CreateFromData from a ShopperData record, or
 * from a Parcel. writeToParcel and the Parcel constructor must keep one field order, since Parcel
 * reads are positional. Benefits form a list of offered benefits, each carrying a selected flag;
 * the add, remove and addBenefitsSelected methods only flip flags, and getBenefitsSelected and
 * getBenefitsIds read them back. The birthday is kept as text and parsed on demand by
 * getBirthdate.
 */
package com.elrovan.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.data.records.ShopperData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Shopper implements Parcelable {
	public static final int VALID = 2;

	public enum Gender {
		/**
		 * Each value equals the constant's ordinal, which fromCode relies on; reordering or
		 * inserting constants would change the mapping.
		 */
		UNESPECIFIED(0), MALE(1), FEMALE(2);
		public final int value; // value written to the parcel

		private Gender(int code) {
			this.value = code;
		}

		// looks the gender up by ordinal, which matches its code
		public static Gender fromCode(int code) {
			// A code outside 0 to 2, such as 3 or -1, throws ArrayIndexOutOfBoundsException
			// instead of falling back to UNESPECIFIED.
			return Gender.values()[code];
		}
	}

	private long id;
	private String firstName;
	private String lastName;
	private String mobilePhone;
	private String dni;
	private String email;
	private String password;
	private Location residence;
	/**
	 * Defaults so writeToParcel can read gender.value for shoppers whose constructor never sets it.
	 */
	private Gender gender = Gender.UNESPECIFIED;
	private String birthday; // yyyy-MM-dd
	private int socialProvider;
	private String imageUrl;
	private List<Benefit> benefits;
	private List<CustomerActivityPreference> onlActivityPreferences;
	private List<CustomerActivityPreference> collectiveActivityPreferences;
	private int status;
	
	/**
	 * Leaves benefits and both preference lists null; until setBenefits or addBenefit(Benefit)
	 * supplies a list, the other benefit methods throw NullPointerException.
	 */
	public Shopper() {

	}

	/**
	 * Starts benefits empty but leaves both preference lists null, gender at UNESPECIFIED, and
	 * phone, dni, password and birthday null.
	 */
	public Shopper(long id, String email, String firstName, String lastName, Location residence,
			int socialProvider, int status, String imageUrl) {
		this.id = id;
		this.email = email;
		this.firstName = firstName;
		this.lastName = lastName;
		this.residence = residence;
		this.socialProvider = socialProvider;

		this.benefits = new ArrayList<>();
		this.imageUrl = imageUrl;
		this.status = status;
	}

	/**
	 * Reads in the exact order writeToParcel writes: id, eight strings, three ints, residence,
	 * then the two preference lists and benefits; each list is created empty first, so none is
	 * null here.
	 */
	protected Shopper(Parcel in) {
		this.id = in.readLong();
		this.firstName = in.readString();
		this.lastName = in.readString();
		this.mobilePhone = in.readString();
		this.dni = in.readString();
		this.email = in.readString();
		this.password = in.readString();
		this.birthday = in.readString();
		this.imageUrl = in.readString();
		this.socialProvider = in.readInt();
		this.gender = Gender.fromCode(in.readInt());
		this.status = in.readInt();
		this.residence = in.readParcelable(Location.class.getClassLoader());
		this.onlActivityPreferences = new ArrayList<>();
		in.readList(this.onlActivityPreferences, CustomerActivityPreference.class.getClassLoader());
		this.collectiveActivityPreferences = new ArrayList<>();
		in.readList(this.collectiveActivityPreferences, CustomerActivityPreference.class.getClassLoader());
		this.benefits = new ArrayList<>();
		in.readList(this.benefits, Benefit.class.getClassLoader());
	}

	public Shopper(String email, String password, Location residence) {
		this.email = email;
		this.password = password;
		this.residence = residence;
		this.benefits = new ArrayList<>();
	}

	public Shopper(String email, String password, String firstName, String lastName) {
		this.email = email;
		this.password = password;
		this.firstName = firstName;
		this.lastName = lastName;
		this.benefits = new ArrayList<>();
	}

	public static final Creator<Shopper> CREATOR = new Creator<Shopper>() {
		@Override
		public Shopper createFromParcel(Parcel in) {
			return new Shopper(in);
		}

		@Override
		public Shopper[] newArray(int size) {
			return new Shopper[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.firstName);
		dest.writeString(this.lastName);
		dest.writeString(this.mobilePhone);
		dest.writeString(this.dni);
		dest.writeString(this.email);
		dest.writeString(this.password);
		dest.writeString(this.birthday);
		dest.writeString(this.imageUrl);
		dest.writeInt(this.socialProvider);
		dest.writeInt(this.gender.value);
		dest.writeInt(this.status);
		dest.writeParcelable(this.residence, flags);
		// A null list is written with length -1 and read back as an empty list, so a shopper
		// without preferences arrives with empty lists.
		dest.writeList(this.onlActivityPreferences);
		dest.writeList(this.collectiveActivityPreferences);
		dest.writeList(this.benefits);
	}

	public void removeAllBenefits() {
		for (Benefit benefit : this.benefits) {
			benefit.setSelected(false);
		}
	}

	/**
	 * Clears every flag first, then selects each owned benefit whose id appears in the argument,
	 * so the selection ends up matching it; for example, owned ids 1, 2 and 3 with 1 selected and
	 * an argument of [2, 5] leave only 2 selected, and 5 is ignored.
	 */
	public void addBenefitsSelected(List<Benefit> benefitsSelected) {
		this.removeAllBenefits();
		for (Benefit benefitAll : this.benefits) {
			for (Benefit benefitSelected : benefitsSelected) {
				if (benefitAll.getId() == benefitSelected.getId()) {
					benefitAll.setSelected(true);
				}
			}
		}
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Copies only identity, contact, image, dni, residence, birthday and gender; password, phone
	 * and status stay at their defaults, benefits start empty and the preference lists stay null.
	 * A gender code outside 0 to 2 throws.
	 */
	public static Shopper CreateFromData(ShopperData data) {
		Shopper shopper = new Shopper();
		shopper.id = data.id;
		shopper.email = data.email;
		shopper.firstName = data.firstName;
		shopper.lastName = data.lastName;
		shopper.socialProvider = data.socialProvider;

		shopper.benefits = new ArrayList<>();
		shopper.imageUrl = data.imageUrl;
		shopper.dni = data.dni;
		shopper.residence = new Location(
				data.countryId,
				data.continentId,
				data.residenceLevel2Id,
				data.residenceLevel3Id,
				data.residenceLevel4Id,
				data.residenceLevel5Id,
				data.residenceLevel5Name
		);
		shopper.birthday = data.birthday;
		shopper.gender = Gender.fromCode(data.gender);

		return shopper;
	}

	/**
	 * For example, a residence with a level 4 id of 0 and all other ids positive passes, while a
	 * level 5 id of 0 or a null residence fails.
	 */
	public boolean isResidenceOk() {

		return (this.residence != null && this.residence.getCountryId() > 0L
				&& this.residence.getLocationLevel2Id() > 0L
				&& this.residence.getLocationLevel3Id() > 0L
				&& this.residence.getLocationLevel4Id() >= 0L // level 4 may be empty
				&& this.residence.getLocationLevel5Id() > 0L );


	}
	/**
	 * Falls back to the email when either name part is null, so a shopper with only a first name
	 * shows the email; otherwise it joins both parts with one space.
	 */
	public String getNameComplete() {
		if (firstName == null || lastName == null) {
			return email;
		} else {
			return firstName + " " + lastName;
		}
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * The only benefit method that creates the list when it is null; it appends without checking
	 * for a duplicate id.
	 */
	public void addBenefit(Benefit benefit) {
		if (this.benefits == null) {
			this.benefits = new ArrayList<>();
		}
		this.benefits.add(benefit);
	}

	/**
	 * Selects every owned benefit with this id and leaves the other flags untouched, unlike
	 * addBenefitsSelected; an id that is not in the list changes nothing.
	 */
	public void addBenefit(Integer benefitId) {
		for (Benefit benefit : this.benefits) {
			if (benefit.getId() == benefitId) {
				benefit.setSelected(true);
			}
		}
	}


	public void removeBenefit(Integer benefitId) {
		for (Benefit benefit : this.benefits) {
			if (benefit.getId() == benefitId) {
				benefit.setSelected(false);
			}
		}
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getDni() {
		return dni;
	}

	public void setDni(String dni) {
		this.dni = dni;
	}

	public void setResidence(Location residence) {
		this.residence = residence;
	}

	public Location getResidence() {
		return this.residence;
	}

	public Gender getGender() {
		return gender;
	}

	public void setGender(int resourceId) {
		this.gender = Gender.fromCode(resourceId);
	}

	/** yyyy-MM-dd, possibly followed by further text */
	public String getBirthday() {
		return this.birthday;
	}

	/** obtain Date extracted from birthday || null */
	public Date getBirthdate() throws ParseException{
		Date birthdate = null;
		if ( this.birthday!=null && this.birthday.length() >0) {
			// Writes the truncated text back to the field, so after this call getBirthday returns
			// only the first ten characters; for example, a value with a trailing time part loses
			// that part.
			if (this.birthday.length() > 10) {
				this.birthday = this.birthday.substring(0, 10);
			}
			// Parses with the default locale; an empty birthday skips this and returns null, while
			// text that does not start with a parseable yyyy-MM-dd throws ParseException.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			birthdate = dateFormat.parse(this.birthday);
		}
		return birthdate; // may be null
	}

	/** Set birthday from yyyy-MM-dd */
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getSocialProvider() {
		return socialProvider;
	}

	public void setSocialProvider(int socialProvider) {
		this.socialProvider = socialProvider;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setGender(Shopper.Gender gender) {
		this.gender = gender;
	}

	/**
	 * Returns the live list, including unselected benefits, so changes made through it affect this
	 * shopper.
	 */
	public List<Benefit> getAllBenefits() {
		return this.benefits;
	}

	/**
	 * Builds a new list on each call holding only the selected benefits, in list order; an empty
	 * result means none is selected.
	 */
	public List<Benefit> getBenefitsSelected() {
		List<Benefit> benefitsSelected = new ArrayList<>();
		for (Benefit benefit : this.benefits) {
			if (benefit.isSelected()) {
				benefitsSelected.add(benefit);
			}
		}
		return benefitsSelected;
	}

	public List<Integer> getBenefitsIds() {
		List<Integer> benefitsIds = new ArrayList<>();
		for (Benefit benefit : this.benefits) {
			if (benefit.isSelected()) {
				benefitsIds.add(benefit.getId());
			}
		}
		return benefitsIds;
	}

	public void setBenefits(List<Benefit> benefits) {
		this.benefits = benefits;
	}

	public List<CustomerActivityPreference> getOnlActivityPreferences() {
		return this.onlActivityPreferences;
	}

	public void setOnlActivityPreferences(List<CustomerActivityPreference> preferences) {
		this.onlActivityPreferences = preferences;
	}

	public List<CustomerActivityPreference> getCollectiveActivityPreferences() {
		return this.collectiveActivityPreferences;
	}

	public void setCollectiveActivityPreferences(List<CustomerActivityPreference> preferences) {
		this.collectiveActivityPreferences = preferences;
	}
}
