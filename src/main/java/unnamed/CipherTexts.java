/*
 * Holds 127 opaque string literals as public static final String fields, numbered cipherText_1
 * through cipherText_127 with no gaps. The class declares no methods, constructor or instance
 * state, so callers only read these fields. Each field is a compile-time constant initialised from
 * a literal, so javac copies its value into every class that references it. Changing a value here
 * takes effect there only after those classes are recompiled too.
 */
package unnamed;

/**
 * 加密的字符串常量
 */

public class CipherTexts {
    /**
     * Most values are 22 characters long. Longer ones of 43, 64, 86 and 150 characters sit among
     * them under the same naming scheme, so the name gives no hint of a value's length.
     */
    public static final String cipherText_1 = "xdfsnunMP6zKUKafQp8oQA";
    public static final String cipherText_2 = "K854LPrXhnmhmiLiBUTwFQ";
    public static final String cipherText_3 = "Scef4ajUBa55DRiLWB02jA";
    public static final String cipherText_4 = "zTaDp+uAqTLGxgz/Wialzg";
    public static final String cipherText_5 = "E/zD1fv3M5fdAxTbJyGzDg";
    public static final String cipherText_6 = "1PVYr1bWWK+ljOjtyJEBVw";
    public static final String cipherText_7 = "9suwPwn+WLUpPD3BVjperw";
    public static final String cipherText_8 = "+Jt+IAPBqGywGS/ciLQD8Q";
    public static final String cipherText_9 = "qIrM1nW8iKgHCSV+09cPYg";
    public static final String cipherText_10 = "07mcOPB5Kn5RU76uWZMDAA";
    public static final String cipherText_11 = "Y2pS89MuwD0NqKFT0ha4Tg";
    public static final String cipherText_12 = "ChYe7NtYsJ5it5MJ0kItoQ";
    public static final String cipherText_13 = "7GjiqjQAzZYK8G4/W7aLAA";
    public static final String cipherText_14 = "Q0coubMFIJvX7cMWWkNhCA";
    public static final String cipherText_15 = "xnSvbKT08yXg5O5mePOhwA";
    public static final String cipherText_16 = "stfgL9icAJsNR9ZpfQozUw";
    public static final String cipherText_17 = "qqj9czY1MuOhT2XqP/tlmA";
    public static final String cipherText_18 = "qU0lBb8lxbr9j2OfZ4UvKg";
    public static final String cipherText_19 = "c8D2ptqQgwOdbZgSV5KsUQ";
    public static final String cipherText_20 = "WwPqFEhzWFBqqq0kRdmF7A";
    public static final String cipherText_21 = "3qOsJNtxfUaX4kTgVR4tRQ";
    public static final String cipherText_22 = "fiitS3ulxlIdz/yQTv6VIA";
    public static final String cipherText_23 = "p+sS5Lp0dC3hu2MWuZ1KbA";
    public static final String cipherText_24 = "xD47jZZdA1/IvKza265nxQ";
    public static final String cipherText_25 = "dBSWv960DRaaiDVKOe2pfA";
    public static final String cipherText_26 = "wFxvQx38+pSI6Q6/UsP42w";

    /**
     * Blank lines split the constants into groups after cipherText_26, cipherText_52 and
     * cipherText_64. The fields are otherwise declared identically, so the grouping has no effect
     * on compiled code.
     */
    public static final String cipherText_27 = "77ArF2mfR8mLfcGap5jD6g";
    public static final String cipherText_28 = "7lAm3cGZz4MMRzfjNT4s5w";
    public static final String cipherText_29 = "Atea2vjkWMaKJqXPDr3CPg";
    public static final String cipherText_30 = "FWglxwdJfJhEJQ2u/gQTTw";
    public static final String cipherText_31 = "C+OhxTPPpo3q0ccShq55MA";
    public static final String cipherText_32 = "pW2LPtjW0UUX7JS2ruZS9g";
    public static final String cipherText_33 = "b3Ty9Arp6SEsDLjDv7sQhw";
    public static final String cipherText_34 = "Y3lXBmQ23xTYiukQ1UnbWw";
    public static final String cipherText_35 = "FzLBfq4NHhh6H3aZu09wNg";
    public static final String cipherText_36 = "5RPecgzrVUOe/I8D8SnSVA";
    public static final String cipherText_37 = "Kfr1MfjhTO6k6Dkd2aU7ug";
    public static final String cipherText_38 = "MewM3hsCD6lF4b4pq/MB/w";
    public static final String cipherText_39 = "BofHbqtksbtqBxOOyIw2/Q";
    public static final String cipherText_40 = "v3rpcHUEBHCj+SDrTPNLsA";
    public static final String cipherText_41 = "KG6txY+dAsHV+aE9vCpHOQ";
    public static final String cipherText_42 = "3dvYm6Xvl9FFfhUKlT2TtQ";
    public static final String cipherText_43 = "khtm/xAwBWzQp10NRXGuqA";
    public static final String cipherText_44 = "9nWGCL3NdwiFy0xSGqi5dQ";
    public static final String cipherText_45 = "B801MW7MuCv99Bnm+Cshyw";
    public static final String cipherText_46 = "c0Cj/XgEAkwylbtQQt2eUg";
    public static final String cipherText_47 = "Fc2cuCXnuosnbQH2tQGPtA";
    public static final String cipherText_48 = "D6LJLF0L3OzSTmLFSqOjvQ";
    public static final String cipherText_49 = "G+gQdhCBmZY9f6qYFitNhw";
    public static final String cipherText_50 = "RSQEohXlDkuDhgJBP4BD9w";
    public static final String cipherText_51 = "sdr1wB8h8BJdTk3kOjhdVw";
    public static final String cipherText_52 = "dQbExkxxgpJk5z4Py5H9gA";

    public static final String cipherText_53 = "07Whn5iwNmBOn4cuxI+jXg";
    public static final String cipherText_54 = "wB98799JR2eOU8JQBj+AirJiMR1odQqWWeVt5DvdwLDbO/6GMnE3dISVriMmbsHg";
    /**
     * cipherText_55 and cipherText_56 begin with the same 21 characters, so any comparison that
     * looks only at a leading prefix cannot tell them apart.
     */
    public static final String cipherText_55 = "L6AMiu9M3Gzzgb1DcC9zrDR9fhKqyqubFhk/uJfuERU";
    public static final String cipherText_56 = "L6AMiu9M3Gzzgb1DcC9zrNWKirwrdRZWS7ho5031f9E0pLEIRwh4cyjVdbI6wKX/";
    public static final String cipherText_57 = "qspNwupZGv/L+I8ZN3mGMA";
    public static final String cipherText_58 = "p2JtzU2YCqXoi6X+GUHC9A";
    public static final String cipherText_59 = "mgmMeavqQqGW0G+pbpSf4Q";
    public static final String cipherText_60 = "syvFyRTjmbidu/AgD0s++g";
    public static final String cipherText_61 = "J2+md0qp82FLvsRk4PIP3g";
    public static final String cipherText_62 = "KkIRPS49FJ604X5/25Zilw";
    public static final String cipherText_63 = "2LucqeF2VoJihfcnesOQDQ";
    public static final String cipherText_64 = "l8yvvJUS0nUFXlSgFojB2Q";

    public static final String cipherText_65 = "7nlBnTgzxYha5wGn2VLJtw";
    public static final String cipherText_66 = "On2W1poIktAVirYlBse78g";
    public static final String cipherText_67 = "OwINE7I1OlDbXaPClfMqJg";
    public static final String cipherText_68 = "J6xwyZwxZoE3V4vmDtoW2w";
    public static final String cipherText_69 = "ZuhQadSKLNCGqQGiU5oJgg";
    public static final String cipherText_70 = "wD7tiqYisob3SCbvprbs4Q";
    public static final String cipherText_71 = "CJcKTQGQcFh0cXOvBHlbc1De0+8fG8Rx/CGjhGnsKs8";
    public static final String cipherText_72 = "Rn7//KdU5SMi4HFSPVjQzQ";
    public static final String cipherText_73 = "kZlsOHt4BykwnGQBWo5ciQ";
    public static final String cipherText_74 = "2mDdVFzY5fPJSVCM3S7xnA";
    public static final String cipherText_75 = "Dgw5Kh1C4hRzacbFtYeP2Q";
    public static final String cipherText_76 = "vDgIOL0Ac/85bIB4sUn2dg";
    public static final String cipherText_77 = "VbMgRD4jVg4hNau0Ow7yWHX5dBZylyqDyPIjra0JMrA";
    public static final String cipherText_78 = "WbAHWTB1FBrtYHVp67i8eA";
    public static final String cipherText_79 = "sjSpR32rYnS73sNt0yqplA";
    public static final String cipherText_80 = "gEjCyIbS8cLcbTv8xfzu4g";
    public static final String cipherText_81 = "+05sj5rEn74Piqwo/Sv7yw";
    /**
     * cipherText_82, 90, 91, 98, 100 and 111 share their first 42 characters and differ only after
     * that. Code that matches or truncates these values must keep the full string to distinguish
     * them.
     */
    public static final String cipherText_82 = "F/t8yr5FjQKjF6cIbBfYMixH+Fztgcl0R+2/K6oLtThB5bdhPbTjs1czbisynSJYtqmQfNBs4mU/7S8aPfuZvQ";
    public static final String cipherText_83 = "WYP3IlFsQbao/nmzk+V5+EDTMrEq8ygXRWqwiT3aXVk";
    public static final String cipherText_84 = "ftLVnAFo4UVdmS7TEXHP3z1+tuYsCsVdhGwkH7sMMCI";
    public static final String cipherText_85 = "dfKcWOaG8KPoMfm5zts08Qlu05+R8BIzO3YcOMbimy7M7b66oYD1J20myZSpOoOWRYcUsjDmTjtwSPWh2TgTXA";
    public static final String cipherText_86 = "krJOYpdJwB0z9kroej+tvgvunIIlLf/GdGehIr+r2OSbd/1jAuDbW6Z7w8Rb+zP0p97z+Ss5rCSYnT4eKWDNHxv5azbxwwxG3XGQe+SC2+3s6Z9kUQ084l1qIWDEae3FGWLeg8k8luby4GoV6Q0RRg";
    public static final String cipherText_87 = "8V2SkLfQtXT7yOPHxqrPlAg6jp+lx+rvQTk+I2vfHWM";
    public static final String cipherText_88 = "mo5jy7IL/t1GLb3J/P8gjQ";
    public static final String cipherText_89 = "z1WSfDFTLljcsXuTNgQuhw";
    public static final String cipherText_90 = "F/t8yr5FjQKjF6cIbBfYMixH+Fztgcl0R+2/K6oLtTgCFo4ZNldq2wwXprZPFh7t";
    public static final String cipherText_91 = "F/t8yr5FjQKjF6cIbBfYMixH+Fztgcl0R+2/K6oLtTjG9Fb6F0/lw1+DOmSdANB4awFmKet7rldflQ3Vwu0LPQ";
    public static final String cipherText_92 = "Ku0dXCSVFeVQPviFMELOqg";
    public static final String cipherText_93 = "Z0s98+TEac+mapO900zQZA";
    public static final String cipherText_94 = "93poZZjBiuurmpEnoLn+8A";
    public static final String cipherText_95 = "UjhhaCwcEZ+voViDfkR/pA";
    public static final String cipherText_96 = "YESpEXhzZPY6QF+iX8uR8g";
    public static final String cipherText_97 = "HnTZ8Ox2OnyDxdD5hsZrLQ";
    public static final String cipherText_98 = "F/t8yr5FjQKjF6cIbBfYMixH+Fztgcl0R+2/K6oLtTgAyMZUaugwtGwADx5ljGYC";
    public static final String cipherText_99 = "LC4el1lDkKxbZdxa4Qatkw";
    public static final String cipherText_100 = "F/t8yr5FjQKjF6cIbBfYMixH+Fztgcl0R+2/K6oLtTjW2bWAjnZ1cI+e8UDyUDXA7/OH75yQRbt4jtPR7dvcLA";
    public static final String cipherText_101 = "TpIeqY5wTOn5nxfmmaemDg";
    public static final String cipherText_102 = "Vj56qeUSUIexpZcT0zkYTw";
    public static final String cipherText_103 = "alkSd/cjeMOnRhI1+y0Fgw";
    public static final String cipherText_104 = "oRIavRQJX4wGvDJt1kOzlg";
    public static final String cipherText_105 = "5/KYAj40HA8DjDIwU73ybw";
    public static final String cipherText_106 = "SNfY2H1acX2p46/zyMOc/g";
    public static final String cipherText_107 = "rj1rf34CVwuKwyr8EiViZg";
    public static final String cipherText_108 = "HdGvihwA9tMW9jAtG5Z60Q";
    public static final String cipherText_109 = "I/pQEmQKlNm3lpGS1bYL+Q";
    public static final String cipherText_110 = "iG+mgBqNtiuZUD3OEMyj7g";
    public static final String cipherText_111 = "F/t8yr5FjQKjF6cIbBfYMixH+Fztgcl0R+2/K6oLtTh1OnzYsahK/T3EEh8sxhNj";
    /**
     * cipherText_112 and cipherText_113 likewise share their first 21 characters.
     */
    public static final String cipherText_112 = "1YOY5Rt0XsvTgffyYERBs4OZnMp++K/Jm0S7KmQTqYs";
    public static final String cipherText_113 = "1YOY5Rt0XsvTgffyYERBs/9Q8P9JjeY56Zh7AIAZRFWxPR/PBPbq9Y+kQ6cgMGag";
    public static final String cipherText_114 = "7lduO4sGkp1tZzDJbYS8pw";
    public static final String cipherText_115 = "AkEIgV9lhHi/w7lKhAfWaA";
    public static final String cipherText_116 = "/spXhZX81bJqCykir0NEjw";
    public static final String cipherText_117 = "ju52neF4RY1ixmfCi1hgfA";
    public static final String cipherText_118 = "lZVtXyq5ZD6wNwR+ZIHPqA";
    public static final String cipherText_119 = "yzM431Q8gFGgERkBwgxdJg";
    public static final String cipherText_120 = "etxBc7UoPU810uyoZf6JMA";
    public static final String cipherText_121 = "R7SOJ0EHY077HjRnIEgnJg";
    public static final String cipherText_122 = "D2jGYycvqpRHq0ZiPJS+fg";
    public static final String cipherText_123 = "RU/nbZW2Tqk4GJH3yh5Khw";
    public static final String cipherText_124 = "mMAhywe3q9kw2S5nCoG0Jg";
    public static final String cipherText_125 = "l0/2Awc/g4Cp6hDaAUtgiQ";
    public static final String cipherText_126 = "yhULsyALzb8JpnVC2TIRRQ";
    public static final String cipherText_127 = "ql/gpRHeskeYCNYrbDS7nxNb5jI2ynHn201S0j/Gqul8JUVryuBrMPjdaYQ+79ST";
}
