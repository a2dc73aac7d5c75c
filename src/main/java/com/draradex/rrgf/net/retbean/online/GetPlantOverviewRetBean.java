/*
 * A plain data holder that Gson fills from the overview JSON by matching field names; it has only
 * getters, so values change only through parsing. Nested entities group the readings: power_out
 * and power_in carry a power string, power_net and battery add an enum state, battery also a
 * charge string, income holds four amounts and currency a code. Any object or value missing from
 * the JSON stays null, or 0 for energy_type.
 */
package com.draradex.rrgf.net.retbean.online;

/**
 * The plant overview as the plant server answers it; field names are the JSON names and the
 * readings are strings, as the cards parse them.
 */
public class GetPlantOverviewRetBean {

    /**
     * Carries the name of a StationUtil.Installation constant, which parseInstallation converts.
     */
    private String installation;
    private int energy_type;
    private PowerNetEntity power_net;
    private PowerEntity power_out;
    private PowerEntity power_in;
    private BatteryEntity battery;
    private IncomeEntity income;
    private CurrencyEntity currency;

    public String getInstallation() {
        return installation;
    }

    public int getEnergy_type() {
        return energy_type;
    }

    public PowerNetEntity getPower_net() {
        return power_net;
    }

    public PowerEntity getPower_out() {
        return power_out;
    }

    public PowerEntity getPower_in() {
        return power_in;
    }

    public BatteryEntity getBattery() {
        return battery;
    }

    public IncomeEntity getIncome() {
        return income;
    }

    public CurrencyEntity getCurrency() {
        return currency;
    }

    public static class PowerEntity {
        private String power;

        public String getPower() {
            return power;
        }
    }

    /**
     * Gson maps a state by the constant's exact name, and a name not listed here parses as null
     * rather than failing.
     */
    public enum PowerNetState {IN, BUY_FROM, STATAIC, ERROR}

    /**
     * Inherits power, so one power_net object supplies both the power and the state.
     */
    public static class PowerNetEntity extends PowerEntity {
        private PowerNetState state;

        public PowerNetState getState() {
            return state;
        }
    }

    public enum BatteryState {CHARGING, DISCHARGING, STATIC, ERROR}

    /**
     * Inherits power from PowerEntity alongside its charge and state.
     */
    public static class BatteryEntity extends PowerEntity {
        private String soc;
        private BatteryState state;

        public String getSoc() {
            return soc;
        }

        public BatteryState getState() {
            return state;
        }
    }

    public static class IncomeEntity {
        private String income;
        private String income_accu;
        private String income_accu_real;
        private String saving;

        public String getIncome() {
            return income;
        }

        public String getIncome_accu() {
            return income_accu;
        }

        public String getIncome_accu_real() {
            return income_accu_real;
        }

        public String getSaving() {
            return saving;
        }
    }

    public static class CurrencyEntity {
        private String currencyCode;

        public String getCurrencyCode() {
            return currencyCode;
        }
    }
}
