/*
 * Holds a three-level response: a status code and message at the top, a ResultBean with progress
 * values, and a JoininDetailBean with the applicant's company, contact, licence, bank, store and
 * grade details. Every class here is a plain mutable holder with only the implicit no-argument
 * constructor and get/set pairs that store and return values unchanged, with no validation,
 * copying or derived values. Values go in through the setters and come back out through the
 * getters, with detail fields reached as getResult().getJoinin_detail().getX(). Field names are
 * kept verbatim in snake_case, so anything that maps data onto these classes by field or accessor
 * name depends on them, and renaming a field or accessor changes that mapping.
 */
package com.ixtetor.app.storeenter.bean;

/**
 * Top-level wrapper; nothing is filled in at construction, so a fresh instance has code 0, message
 * null and result null, and chained reads such as getResult().getStep() throw NullPointerException
 * until setResult has been called.
 */
public class SellerjoinAuthInfo {

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from a code that really
     * is 0.
     */
    private int code;
    private String message;
    /**
     * Stays null until setResult is called; callers must null-check before going deeper.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing SellerjoinAuthInfo
     * instance; it is attached only through setResult.
     */
    public static class ResultBean {

        private JoininDetailBean joinin_detail;
        /**
         * A String here, while JoininDetailBean has its own joinin_message typed Object; the two
         * are separate fields, and setting one never changes the other.
         */
        private String joinin_message;
        /**
         * Primitive boolean, so it reads false until set; its getter uses the "is" prefix that
         * bean conventions expect for booleans, which gives the property name btn_next.
         */
        private boolean btn_next;
        /**
         * Both step and sub_step are held as raw text with no parsing, so a caller comparing them
         * must use equals and handle null.
         */
        private String step;
        private String sub_step;

        public JoininDetailBean getJoinin_detail() {
            return joinin_detail;
        }

        public void setJoinin_detail(JoininDetailBean joinin_detail) {
            this.joinin_detail = joinin_detail;
        }

        public String getJoinin_message() {
            return joinin_message;
        }

        public void setJoinin_message(String joinin_message) {
            this.joinin_message = joinin_message;
        }

        /**
         * Returns false for a fresh instance because the boolean field has never been assigned.
         */
        public boolean isBtn_next() {
            return btn_next;
        }

        public void setBtn_next(boolean btn_next) {
            this.btn_next = btn_next;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getSub_step() {
            return sub_step;
        }

        public void setSub_step(String sub_step) {
            this.sub_step = sub_step;
        }

        /**
         * Static nested class with no logic; every value is whatever was last set, and it is
         * reached only through ResultBean.setJoinin_detail.
         */
        public static class JoininDetailBean {

            /**
             * The int fields in this class (ids, type, year, grade and class ids, bail, flags) all
             * read 0 when never set, so 0 cannot be told apart from a missing value.
             */
            private int member_id;
            private String member_name;
            private int store_type;
            private String company_name;
            private int company_province_id;
            private String company_address;
            private String company_address_detail;
            /**
             * Held as an int, so only whole numbers fit, within the int range; a fractional amount
             * cannot be stored here.
             */
            private int company_registered_capital;
            private String contacts_name;
            private String contacts_phone;
            private String contacts_email;
            private String business_licence_number;
            private String business_licence_address;
            /**
             * Licence start and end are kept as plain strings, not date types, so nothing parses
             * them or checks that start comes before end.
             */
            private String business_licence_start;
            private String business_licence_end;
            private String business_sphere;
            /**
             * This String field and the Object field on the next line differ only by a trailing n;
             * they are independent, and setting one leaves the other untouched.
             */
            private String business_licence_number_electronic;
            /**
             * Typed Object, so any value, including null, is stored as given, and readers must
             * check its type before casting.
             */
            private Object business_licence_number_electronicn;
            /**
             * Two independent sets of bank fields follow, settlement_ and plain; nothing copies
             * values between them.
             */
            private String settlement_bank_account_name;
            private String settlement_bank_account_number;
            private String settlement_bank_name;
            private String settlement_bank_address;
            private String bank_account_name;
            private String bank_account_number;
            private String bank_name;
            private String bank_address;
            /**
             * A plain int rather than a boolean, so any int value is accepted and stored, and
             * nothing in this class ties it to which bank set is filled.
             */
            private int is_settlement_account;
            private String seller_name;
            private String store_name;
            /**
             * IDs and names are each one string; nothing splits them or keeps them in step, so
             * updating ids leaves names unchanged.
             */
            private String store_class_ids;
            private String store_class_names;
            /**
             * Coordinates are kept as text; a caller turning them into numbers with
             * Double.parseDouble must handle null and non-numeric text, which throws
             * NumberFormatException.
             */
            private String store_longitude;
            private String store_latitude;
            /**
             * The state is a String while the message next to it is an Object, so comparing the
             * state needs equals, and the message needs a type check.
             */
            private String joinin_state;
            private Object joinin_message;
            private int joinin_year;
            private String storegrade_name;
            private int storegrade_id;
            private String sg_info;
            private String storeclass_name;
            private int storeclass_id;
            private int storeclass_bail;
            /**
             * Rates are held as a single string with no parsing; any numeric use needs conversion
             * by the caller.
             */
            private String store_class_commis_rates;
            /**
             * Each Object-typed field in this class keeps whatever was assigned, with no
             * conversion, so a value set as a String comes back as that String and needs a cast.
             */
            private Object paying_money_certificate;
            private Object paying_money_certificate_explain;
            /**
             * Money values such as paying_amount and storegrade_price are held as strings, so text
             * like "12.50" comes back exactly as "12.50"; any arithmetic needs the caller to parse
             * it, for example with new BigDecimal.
             */
            private String paying_amount;
            private String corporate;
            /**
             * Stored as Object with no parsing; the getter returns exactly what was set.
             */
            private Object corporate_idcrad;
            private Object corporate_phone;
            private Object organization_code;
            private Object tax_register;
            private Object union_bank;
            /**
             * Price is text, like paying_amount, so no rounding happens inside this holder.
             */
            private String storegrade_price;

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public int getStore_type() {
                return store_type;
            }

            public void setStore_type(int store_type) {
                this.store_type = store_type;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public int getCompany_province_id() {
                return company_province_id;
            }

            public void setCompany_province_id(int company_province_id) {
                this.company_province_id = company_province_id;
            }

            public String getCompany_address() {
                return company_address;
            }

            public void setCompany_address(String company_address) {
                this.company_address = company_address;
            }

            public String getCompany_address_detail() {
                return company_address_detail;
            }

            public void setCompany_address_detail(String company_address_detail) {
                this.company_address_detail = company_address_detail;
            }

            public int getCompany_registered_capital() {
                return company_registered_capital;
            }

            public void setCompany_registered_capital(int company_registered_capital) {
                this.company_registered_capital = company_registered_capital;
            }

            public String getContacts_name() {
                return contacts_name;
            }

            public void setContacts_name(String contacts_name) {
                this.contacts_name = contacts_name;
            }

            public String getContacts_phone() {
                return contacts_phone;
            }

            public void setContacts_phone(String contacts_phone) {
                this.contacts_phone = contacts_phone;
            }

            public String getContacts_email() {
                return contacts_email;
            }

            public void setContacts_email(String contacts_email) {
                this.contacts_email = contacts_email;
            }

            public String getBusiness_licence_number() {
                return business_licence_number;
            }

            public void setBusiness_licence_number(String business_licence_number) {
                this.business_licence_number = business_licence_number;
            }

            public String getBusiness_licence_address() {
                return business_licence_address;
            }

            public void setBusiness_licence_address(String business_licence_address) {
                this.business_licence_address = business_licence_address;
            }

            public String getBusiness_licence_start() {
                return business_licence_start;
            }

            public void setBusiness_licence_start(String business_licence_start) {
                this.business_licence_start = business_licence_start;
            }

            public String getBusiness_licence_end() {
                return business_licence_end;
            }

            public void setBusiness_licence_end(String business_licence_end) {
                this.business_licence_end = business_licence_end;
            }

            public String getBusiness_sphere() {
                return business_sphere;
            }

            public void setBusiness_sphere(String business_sphere) {
                this.business_sphere = business_sphere;
            }

            public String getBusiness_licence_number_electronic() {
                return business_licence_number_electronic;
            }

            public void setBusiness_licence_number_electronic(String business_licence_number_electronic) {
                this.business_licence_number_electronic = business_licence_number_electronic;
            }

            /**
             * Returns the raw Object; a caller expecting text should test instanceof String before
             * casting, or a ClassCastException follows.
             */
            public Object getBusiness_licence_number_electronicn() {
                return business_licence_number_electronicn;
            }

            public void setBusiness_licence_number_electronicn(Object business_licence_number_electronicn) {
                this.business_licence_number_electronicn = business_licence_number_electronicn;
            }

            /**
             * The plain bank accessors come before the settlement ones here even though they are
             * declared after them; the order of members has no effect on behaviour.
             */
            public String getBank_account_name() {
                return bank_account_name;
            }

            public void setBank_account_name(String bank_account_name) {
                this.bank_account_name = bank_account_name;
            }

            public String getBank_account_number() {
                return bank_account_number;
            }

            public void setBank_account_number(String bank_account_number) {
                this.bank_account_number = bank_account_number;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getBank_address() {
                return bank_address;
            }

            public void setBank_address(String bank_address) {
                this.bank_address = bank_address;
            }

            /**
             * Returns the raw int with no boolean view; callers decide which values count as true.
             */
            public int getIs_settlement_account() {
                return is_settlement_account;
            }

            public void setIs_settlement_account(int is_settlement_account) {
                this.is_settlement_account = is_settlement_account;
            }

            public String getSettlement_bank_account_name() {
                return settlement_bank_account_name;
            }

            public void setSettlement_bank_account_name(String settlement_bank_account_name) {
                this.settlement_bank_account_name = settlement_bank_account_name;
            }

            public String getSettlement_bank_account_number() {
                return settlement_bank_account_number;
            }

            public void setSettlement_bank_account_number(String settlement_bank_account_number) {
                this.settlement_bank_account_number = settlement_bank_account_number;
            }

            public String getSettlement_bank_name() {
                return settlement_bank_name;
            }

            public void setSettlement_bank_name(String settlement_bank_name) {
                this.settlement_bank_name = settlement_bank_name;
            }

            public String getSettlement_bank_address() {
                return settlement_bank_address;
            }

            public void setSettlement_bank_address(String settlement_bank_address) {
                this.settlement_bank_address = settlement_bank_address;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public void setSeller_name(String seller_name) {
                this.seller_name = seller_name;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_class_ids() {
                return store_class_ids;
            }

            public void setStore_class_ids(String store_class_ids) {
                this.store_class_ids = store_class_ids;
            }

            public String getStore_class_names() {
                return store_class_names;
            }

            public void setStore_class_names(String store_class_names) {
                this.store_class_names = store_class_names;
            }

            public String getStore_longitude() {
                return store_longitude;
            }

            public void setStore_longitude(String store_longitude) {
                this.store_longitude = store_longitude;
            }

            public String getStore_latitude() {
                return store_latitude;
            }

            public void setStore_latitude(String store_latitude) {
                this.store_latitude = store_latitude;
            }

            public String getJoinin_state() {
                return joinin_state;
            }

            public void setJoinin_state(String joinin_state) {
                this.joinin_state = joinin_state;
            }

            /**
             * Unlike ResultBean.getJoinin_message, which returns a String, this returns Object, so
             * the same name yields different types at the two levels.
             */
            public Object getJoinin_message() {
                return joinin_message;
            }

            public void setJoinin_message(Object joinin_message) {
                this.joinin_message = joinin_message;
            }

            /**
             * Returns 0 if the year was never set, since the field is a primitive int.
             */
            public int getJoinin_year() {
                return joinin_year;
            }

            public void setJoinin_year(int joinin_year) {
                this.joinin_year = joinin_year;
            }

            public String getStoregrade_name() {
                return storegrade_name;
            }

            public void setStoregrade_name(String storegrade_name) {
                this.storegrade_name = storegrade_name;
            }

            public int getStoregrade_id() {
                return storegrade_id;
            }

            public void setStoregrade_id(int storegrade_id) {
                this.storegrade_id = storegrade_id;
            }

            public String getSg_info() {
                return sg_info;
            }

            public void setSg_info(String sg_info) {
                this.sg_info = sg_info;
            }

            public String getStoreclass_name() {
                return storeclass_name;
            }

            public void setStoreclass_name(String storeclass_name) {
                this.storeclass_name = storeclass_name;
            }

            public int getStoreclass_id() {
                return storeclass_id;
            }

            public void setStoreclass_id(int storeclass_id) {
                this.storeclass_id = storeclass_id;
            }

            public int getStoreclass_bail() {
                return storeclass_bail;
            }

            public void setStoreclass_bail(int storeclass_bail) {
                this.storeclass_bail = storeclass_bail;
            }

            public String getStore_class_commis_rates() {
                return store_class_commis_rates;
            }

            public void setStore_class_commis_rates(String store_class_commis_rates) {
                this.store_class_commis_rates = store_class_commis_rates;
            }

            public Object getPaying_money_certificate() {
                return paying_money_certificate;
            }

            public void setPaying_money_certificate(Object paying_money_certificate) {
                this.paying_money_certificate = paying_money_certificate;
            }

            public Object getPaying_money_certificate_explain() {
                return paying_money_certificate_explain;
            }

            public void setPaying_money_certificate_explain(Object paying_money_certificate_explain) {
                this.paying_money_certificate_explain = paying_money_certificate_explain;
            }

            public String getPaying_amount() {
                return paying_amount;
            }

            public void setPaying_amount(String paying_amount) {
                this.paying_amount = paying_amount;
            }

            public String getCorporate() {
                return corporate;
            }

            public void setCorporate(String corporate) {
                this.corporate = corporate;
            }

            public Object getCorporate_idcrad() {
                return corporate_idcrad;
            }

            public void setCorporate_idcrad(Object corporate_idcrad) {
                this.corporate_idcrad = corporate_idcrad;
            }

            public Object getCorporate_phone() {
                return corporate_phone;
            }

            public void setCorporate_phone(Object corporate_phone) {
                this.corporate_phone = corporate_phone;
            }

            public Object getOrganization_code() {
                return organization_code;
            }

            public void setOrganization_code(Object organization_code) {
                this.organization_code = organization_code;
            }

            public Object getTax_register() {
                return tax_register;
            }

            public void setTax_register(Object tax_register) {
                this.tax_register = tax_register;
            }

            public Object getUnion_bank() {
                return union_bank;
            }

            public void setUnion_bank(Object union_bank) {
                this.union_bank = union_bank;
            }

            /**
             * Returns the price as the stored text, or null if it was never set.
             */
            public String getStoregrade_price() {
                return storegrade_price;
            }

            public void setStoregrade_price(String storegrade_price) {
                this.storegrade_price = storegrade_price;
            }
        }
    }
}
