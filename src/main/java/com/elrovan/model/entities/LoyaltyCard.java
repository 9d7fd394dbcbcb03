/*
 * Holds one loyalty card's data for display: ids, discount rate, benefit and customer names, a
 * CardType, colors and a flag for showing the shopper. Values come only from the constructors,
 * since there are no setters. The card can cross Android components through a Parcel, written and
 * read in the same fixed order. A static helper turns an int code into a CardType.
 */
package com.elrovan.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class LoyaltyCard implements Parcelable {

    /**
     * Declaration order matches the codes that create maps, 0 through 3.
     */
    public enum CardType {NO_LINKED, LINKED, SILVER, GOLD}

    private long transactionId, shopperId;
    private float discountRate;
    private String benefitName;
    private long customerId;
    private String customerName;
    private CardType cardType;
    private String backgroundColor;
    private String fontColor;
    private boolean showShopper;

    /**
     * Read order must mirror writeToParcel: long, long, float, string, long, three strings, then
     * the serialized card type and a byte flag.
     */
    protected LoyaltyCard(Parcel in) {
        transactionId = in.readLong();
        shopperId = in.readLong();
        discountRate = in.readFloat();
        benefitName = in.readString();
        customerId = in.readLong();
        customerName = in.readString();
        backgroundColor = in.readString();
        fontColor = in.readString();
        // readSerializable returns a Serializable, which is cast back to the enum that
        // writeToParcel stored.
        cardType = (CardType)in.readSerializable();
        // Any non-zero byte is read as true, matching the 1 or 0 that writeToParcel writes.
        showShopper = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(transactionId);
        dest.writeLong(shopperId);
        dest.writeFloat(discountRate);
        dest.writeString(benefitName);
        dest.writeLong(customerId);
        dest.writeString(customerName);
        dest.writeString(backgroundColor);
        dest.writeString(fontColor);
        dest.writeSerializable(cardType);
        dest.writeByte((byte) (showShopper ? 1 : 0));
    }


    public static final Creator<LoyaltyCard> CREATOR = new Creator<LoyaltyCard>() {
        @Override
        public LoyaltyCard createFromParcel(Parcel in) {
            return new LoyaltyCard(in);
        }

        @Override
        public LoyaltyCard[] newArray(int size) {
            return new LoyaltyCard[size];
        }
    };

    /**
     * Constructor with colors only
     * @param backgroundColor
     * @param fontColor
     */
    public LoyaltyCard(String backgroundColor, String fontColor)
    {
        // Only colors are set; ids and rate stay 0, names and cardType stay null, and showShopper
        // is false.
        this.backgroundColor = backgroundColor;
        this.fontColor = fontColor;
    }

    /**
     * Constructor with all card data
     *
     * @param transactionId
     * @param shopperId
     * @param discountRate
     * @param benefitName
     * @param customerId
     * @param customerName
     * @param cardType
     * @param backgroundColor
     * @param fontColor
     * @param showShopper
     */
    public LoyaltyCard(long transactionId, long shopperId, float discountRate, String benefitName, long customerId, String customerName, CardType cardType, String backgroundColor, String fontColor, boolean showShopper) {
        this.transactionId = transactionId;
        this.shopperId = shopperId;
        this.discountRate = discountRate;
        this.benefitName = benefitName;
        this.customerId = customerId;
        this.customerName = customerName;
        this.cardType = cardType;
        this.backgroundColor = backgroundColor;
        this.fontColor = fontColor;
        this.showShopper = showShopper;
    }

    /**
     * Returns a CardType, not a card. For example, create(2) gives SILVER, and any code outside 0
     * to 3, such as 7 or -1, falls back to NO_LINKED.
     */
    public static CardType create(int cardType) {
        switch (cardType) {
            case 0:
                return CardType.NO_LINKED;
            case 1:
                return CardType.LINKED;
            case 2:
                return CardType.SILVER;
            case 3:
                return CardType.GOLD;
            default:
                return CardType.NO_LINKED;
        }
    }

    public long getTransactionId() {
        return transactionId;
    }

    public long getShopperId() {
        return shopperId;
    }

    public float getDiscountRate() {
        return discountRate;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public CardType getCardType() {
        return cardType;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public boolean isShowShopper() {
        return showShopper;
    }
}
