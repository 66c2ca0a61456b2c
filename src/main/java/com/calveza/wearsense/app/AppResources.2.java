package com.calveza.wearsense.app;

/**
 * Holds integer identifiers for dimension entries, grouped in the nested dimen class. The class is
 * final and has no members of its own, so it serves only as a namespace.
 */
public final class AppResources {

    /**
     * The lowercase nested class name is part of how callers refer to these fields, as
     * AppResources.dimen.dp_4. Renaming it breaks every reference. The fields are static but not
     * final, so they are not compile-time constants. They cannot be used as switch case labels,
     * and each use reads the field at run time instead of having the number copied into the
     * caller.
     */
    public static final class dimen {

        /**
         * Within the dp_ block, fields are ordered by name compared as text, and each value is one
         * more than the field above it. For example, dp_368 is 2131165633 and dp_369 is
         * 2131165634. A new field must keep that order and numbering, or later entries will no
         * longer line up with the values they are paired with.
         */
        public static int dp_368 = 2131165633;
        public static int dp_369 = 2131165634;
        /**
         * Text ordering puts dp_37 after dp_369 and before dp_370, because the character after
         * "dp_3" is compared before the string length. Its value, 2131165635, still follows dp_369
         * by one. Do not move it next to dp_36 or dp_38 without renumbering everything between.
         */
        public static int dp_37 = 2131165635;
        public static int dp_370 = 2131165636;
        public static int dp_371 = 2131165637;
        public static int dp_372 = 2131165638;
        public static int dp_373 = 2131165639;
        public static int dp_374 = 2131165640;
        public static int dp_375 = 2131165641;
        public static int dp_376 = 2131165642;
        public static int dp_377 = 2131165643;
        public static int dp_378 = 2131165644;
        public static int dp_379 = 2131165645;
        /**
         * Same text ordering rule: dp_38 sits between dp_379 and dp_380 and takes the next value
         * in sequence, 2131165646.
         */
        public static int dp_38 = 2131165646;
        public static int dp_380 = 2131165647;
        public static int dp_381 = 2131165648;
        public static int dp_382 = 2131165649;
        public static int dp_383 = 2131165650;
        public static int dp_384 = 2131165651;
        public static int dp_385 = 2131165652;
        public static int dp_386 = 2131165653;
        public static int dp_387 = 2131165654;
        public static int dp_388 = 2131165655;
        public static int dp_389 = 2131165656;
        public static int dp_39 = 2131165657;
        public static int dp_390 = 2131165658;
        public static int dp_391 = 2131165659;
        public static int dp_392 = 2131165660;
        public static int dp_393 = 2131165661;
        public static int dp_394 = 2131165662;
        public static int dp_395 = 2131165663;
        public static int dp_396 = 2131165664;
        public static int dp_397 = 2131165665;
        public static int dp_398 = 2131165666;
        public static int dp_399 = 2131165667;
        /**
         * The underscore character sorts after every digit, so dp_3_5 comes after dp_399 and
         * before dp_4. It takes 2131165668, one more than dp_399.
         */
        public static int dp_3_5 = 2131165668;
        /**
         * dp_4 follows dp_3_5 because "dp_4" starts a new first digit after the whole "dp_3"
         * group, including its underscore entry. The value steps by one to 2131165669.
         */
        public static int dp_4 = 2131165669;
        public static int dp_40 = 2131165670;
        public static int dp_400 = 2131165671;
        public static int dp_401 = 2131165672;
        public static int dp_402 = 2131165673;
        public static int dp_403 = 2131165674;
        public static int dp_404 = 2131165675;
        public static int dp_405 = 2131165676;
        public static int dp_406 = 2131165677;
        public static int dp_407 = 2131165678;
        public static int dp_408 = 2131165679;
        public static int dp_409 = 2131165680;
        public static int dp_41 = 2131165681;
        public static int dp_410 = 2131165682;
        public static int dp_411 = 2131165683;
        public static int dp_412 = 2131165684;
        public static int dp_413 = 2131165685;
        public static int dp_414 = 2131165686;
        public static int dp_415 = 2131165687;
        public static int dp_416 = 2131165688;
        public static int dp_417 = 2131165689;
        public static int dp_418 = 2131165690;
        public static int dp_419 = 2131165691;
        public static int dp_42 = 2131165692;
        public static int dp_420 = 2131165693;
        public static int dp_421 = 2131165694;
        public static int dp_422 = 2131165695;
        public static int dp_423 = 2131165696;
        public static int dp_424 = 2131165697;
        public static int dp_425 = 2131165698;
        public static int dp_426 = 2131165699;
        public static int dp_427 = 2131165700;
        public static int dp_428 = 2131165701;
        public static int dp_429 = 2131165702;
        public static int dp_43 = 2131165703;
        public static int dp_430 = 2131165704;
        public static int dp_431 = 2131165705;
        public static int dp_432 = 2131165706;
        public static int dp_433 = 2131165707;
        public static int dp_434 = 2131165708;
        public static int dp_435 = 2131165709;
        public static int dp_436 = 2131165710;
        public static int dp_437 = 2131165711;
        public static int dp_438 = 2131165712;
        public static int dp_439 = 2131165713;
        public static int dp_44 = 2131165714;
        public static int dp_440 = 2131165715;
        public static int dp_441 = 2131165716;
        public static int dp_442 = 2131165717;
        public static int dp_443 = 2131165718;
        public static int dp_444 = 2131165719;
        public static int dp_445 = 2131165720;
        public static int dp_446 = 2131165721;
        public static int dp_447 = 2131165722;
        public static int dp_448 = 2131165723;
        public static int dp_449 = 2131165724;
        public static int dp_45 = 2131165725;
        public static int dp_450 = 2131165726;
        public static int dp_451 = 2131165727;
        public static int dp_452 = 2131165728;
        public static int dp_453 = 2131165729;
        public static int dp_454 = 2131165730;
        public static int dp_455 = 2131165731;
        public static int dp_456 = 2131165732;
        public static int dp_457 = 2131165733;
        public static int dp_458 = 2131165734;
        public static int dp_459 = 2131165735;
        public static int dp_46 = 2131165736;
        public static int dp_460 = 2131165737;
        public static int dp_461 = 2131165738;
        public static int dp_462 = 2131165739;
        public static int dp_463 = 2131165740;
        public static int dp_464 = 2131165741;
        public static int dp_465 = 2131165742;
        public static int dp_466 = 2131165743;
        public static int dp_467 = 2131165744;
        public static int dp_468 = 2131165745;
        public static int dp_469 = 2131165746;
        public static int dp_47 = 2131165747;
        public static int dp_470 = 2131165748;
        public static int dp_471 = 2131165749;
        public static int dp_472 = 2131165750;
        public static int dp_473 = 2131165751;
        public static int dp_474 = 2131165752;
        public static int dp_475 = 2131165753;
        public static int dp_476 = 2131165754;
        public static int dp_477 = 2131165755;
        public static int dp_478 = 2131165756;
        public static int dp_479 = 2131165757;
        public static int dp_48 = 2131165758;
        public static int dp_480 = 2131165759;
        public static int dp_481 = 2131165760;
        public static int dp_482 = 2131165761;
        public static int dp_483 = 2131165762;
        public static int dp_484 = 2131165763;
        public static int dp_485 = 2131165764;
        public static int dp_486 = 2131165765;
        public static int dp_487 = 2131165766;
        public static int dp_488 = 2131165767;
        public static int dp_489 = 2131165768;
        public static int dp_49 = 2131165769;
        public static int dp_490 = 2131165770;
        public static int dp_491 = 2131165771;
        public static int dp_492 = 2131165772;
        public static int dp_493 = 2131165773;
        public static int dp_494 = 2131165774;
        public static int dp_495 = 2131165775;
        public static int dp_496 = 2131165776;
        public static int dp_497 = 2131165777;
        public static int dp_498 = 2131165778;
        public static int dp_499 = 2131165779;
        /**
         * As with dp_3_5, dp_4_5 sorts after dp_499 and before dp_5, taking 2131165780.
         */
        public static int dp_4_5 = 2131165780;
        public static int dp_5 = 2131165781;
        public static int dp_50 = 2131165782;
        public static int dp_500 = 2131165783;
        public static int dp_501 = 2131165784;
        public static int dp_502 = 2131165785;
        public static int dp_503 = 2131165786;
        public static int dp_504 = 2131165787;
        public static int dp_505 = 2131165788;
        public static int dp_506 = 2131165789;
        public static int dp_507 = 2131165790;
        public static int dp_508 = 2131165791;
        public static int dp_509 = 2131165792;
        public static int dp_51 = 2131165793;
        public static int dp_510 = 2131165794;
        public static int dp_511 = 2131165795;
        public static int dp_512 = 2131165796;
        public static int dp_513 = 2131165797;
        public static int dp_514 = 2131165798;
        public static int dp_515 = 2131165799;
        public static int dp_516 = 2131165800;
        public static int dp_517 = 2131165801;
        public static int dp_518 = 2131165802;
        public static int dp_519 = 2131165803;
        public static int dp_52 = 2131165804;
        public static int dp_520 = 2131165805;
        public static int dp_521 = 2131165806;
        public static int dp_522 = 2131165807;
        public static int dp_523 = 2131165808;
        public static int dp_524 = 2131165809;
        public static int dp_525 = 2131165810;
        public static int dp_526 = 2131165811;
        public static int dp_527 = 2131165812;
        public static int dp_528 = 2131165813;
        public static int dp_529 = 2131165814;
        public static int dp_53 = 2131165815;
        public static int dp_530 = 2131165816;
        public static int dp_531 = 2131165817;
        public static int dp_532 = 2131165818;
        public static int dp_533 = 2131165819;
        public static int dp_534 = 2131165820;
        public static int dp_535 = 2131165821;
        public static int dp_536 = 2131165822;
        public static int dp_537 = 2131165823;
        public static int dp_538 = 2131165824;
        public static int dp_539 = 2131165825;
        public static int dp_54 = 2131165826;
        public static int dp_540 = 2131165827;
        public static int dp_541 = 2131165828;
        public static int dp_542 = 2131165829;
        public static int dp_543 = 2131165830;
        public static int dp_544 = 2131165831;
        public static int dp_545 = 2131165832;
        public static int dp_546 = 2131165833;
        public static int dp_547 = 2131165834;
        public static int dp_548 = 2131165835;
        public static int dp_549 = 2131165836;
        public static int dp_55 = 2131165837;
        public static int dp_550 = 2131165838;
        public static int dp_551 = 2131165839;
        public static int dp_552 = 2131165840;
        public static int dp_553 = 2131165841;
        public static int dp_554 = 2131165842;
        public static int dp_555 = 2131165843;
        public static int dp_556 = 2131165844;
        public static int dp_557 = 2131165845;
        public static int dp_558 = 2131165846;
        public static int dp_559 = 2131165847;
        public static int dp_56 = 2131165848;
        public static int dp_560 = 2131165849;
        public static int dp_561 = 2131165850;
        public static int dp_562 = 2131165851;
        public static int dp_563 = 2131165852;
        public static int dp_564 = 2131165853;
        public static int dp_565 = 2131165854;
        public static int dp_566 = 2131165855;
        public static int dp_567 = 2131165856;
        public static int dp_568 = 2131165857;
        public static int dp_569 = 2131165858;
        public static int dp_57 = 2131165859;
        public static int dp_570 = 2131165860;
        public static int dp_571 = 2131165861;
        public static int dp_572 = 2131165862;
        public static int dp_573 = 2131165863;
        public static int dp_574 = 2131165864;
        public static int dp_575 = 2131165865;
        public static int dp_576 = 2131165866;
        public static int dp_577 = 2131165867;
        public static int dp_578 = 2131165868;
        public static int dp_579 = 2131165869;
        public static int dp_58 = 2131165870;
        public static int dp_580 = 2131165871;
        public static int dp_581 = 2131165872;
        public static int dp_582 = 2131165873;
        public static int dp_583 = 2131165874;
        public static int dp_584 = 2131165875;
        public static int dp_585 = 2131165876;
        public static int dp_586 = 2131165877;
        public static int dp_587 = 2131165878;
        public static int dp_588 = 2131165879;
        public static int dp_589 = 2131165880;
        public static int dp_59 = 2131165881;
        public static int dp_590 = 2131165882;
        public static int dp_591 = 2131165883;
        public static int dp_592 = 2131165884;
        public static int dp_593 = 2131165885;
        public static int dp_594 = 2131165886;
        public static int dp_595 = 2131165887;
        public static int dp_596 = 2131165888;
        public static int dp_597 = 2131165889;
        public static int dp_598 = 2131165890;
        public static int dp_599 = 2131165891;
        public static int dp_6 = 2131165892;
        public static int dp_60 = 2131165893;
        public static int dp_600 = 2131165894;
        public static int dp_601 = 2131165895;
        public static int dp_602 = 2131165896;
        public static int dp_603 = 2131165897;
        public static int dp_604 = 2131165898;
        public static int dp_605 = 2131165899;
        public static int dp_606 = 2131165900;
        public static int dp_607 = 2131165901;
        public static int dp_608 = 2131165902;
        public static int dp_609 = 2131165903;
        public static int dp_61 = 2131165904;
        public static int dp_610 = 2131165905;
        public static int dp_611 = 2131165906;
        public static int dp_612 = 2131165907;
        public static int dp_613 = 2131165908;
        public static int dp_614 = 2131165909;
        public static int dp_615 = 2131165910;
        public static int dp_616 = 2131165911;
        public static int dp_617 = 2131165912;
        public static int dp_618 = 2131165913;
        public static int dp_619 = 2131165914;
        public static int dp_62 = 2131165915;
        public static int dp_620 = 2131165916;
        public static int dp_621 = 2131165917;
        public static int dp_622 = 2131165918;
        public static int dp_623 = 2131165919;
        public static int dp_624 = 2131165920;
        public static int dp_625 = 2131165921;
        public static int dp_626 = 2131165922;
        public static int dp_627 = 2131165923;
        public static int dp_628 = 2131165924;
        public static int dp_629 = 2131165925;
        public static int dp_63 = 2131165926;
        public static int dp_630 = 2131165927;
        public static int dp_631 = 2131165928;
        public static int dp_632 = 2131165929;
        public static int dp_633 = 2131165930;
        public static int dp_634 = 2131165931;
        public static int dp_635 = 2131165932;
        public static int dp_636 = 2131165933;
        public static int dp_637 = 2131165934;
        public static int dp_638 = 2131165935;
        public static int dp_639 = 2131165936;
        public static int dp_64 = 2131165937;
        public static int dp_640 = 2131165938;
        public static int dp_641 = 2131165939;
        public static int dp_642 = 2131165940;
        public static int dp_643 = 2131165941;
        public static int dp_644 = 2131165942;
        public static int dp_645 = 2131165943;
        public static int dp_646 = 2131165944;
        public static int dp_647 = 2131165945;
        public static int dp_648 = 2131165946;
        public static int dp_649 = 2131165947;
        public static int dp_65 = 2131165948;
        public static int dp_650 = 2131165949;
        public static int dp_651 = 2131165950;
        public static int dp_652 = 2131165951;
        public static int dp_653 = 2131165952;
        public static int dp_654 = 2131165953;
        public static int dp_655 = 2131165954;
        public static int dp_656 = 2131165955;
        public static int dp_657 = 2131165956;
        public static int dp_658 = 2131165957;
        public static int dp_659 = 2131165958;
        public static int dp_66 = 2131165959;
        public static int dp_660 = 2131165960;
        public static int dp_661 = 2131165961;
        public static int dp_662 = 2131165962;
        public static int dp_663 = 2131165963;
        public static int dp_664 = 2131165964;
        public static int dp_665 = 2131165965;
        public static int dp_666 = 2131165966;
        public static int dp_667 = 2131165967;
        public static int dp_668 = 2131165968;
        public static int dp_669 = 2131165969;
        public static int dp_67 = 2131165970;
        public static int dp_670 = 2131165971;
        public static int dp_671 = 2131165972;
        public static int dp_672 = 2131165973;
        public static int dp_673 = 2131165974;
        public static int dp_674 = 2131165975;
        public static int dp_675 = 2131165976;
        public static int dp_676 = 2131165977;
        public static int dp_677 = 2131165978;
        public static int dp_678 = 2131165979;
        public static int dp_679 = 2131165980;
        public static int dp_68 = 2131165981;
        public static int dp_680 = 2131165982;
        public static int dp_681 = 2131165983;
        public static int dp_682 = 2131165984;
        public static int dp_683 = 2131165985;
        public static int dp_684 = 2131165986;
        public static int dp_685 = 2131165987;
        public static int dp_686 = 2131165988;
        public static int dp_687 = 2131165989;
        public static int dp_688 = 2131165990;
        public static int dp_689 = 2131165991;
        public static int dp_69 = 2131165992;
        public static int dp_690 = 2131165993;
        public static int dp_691 = 2131165994;
        public static int dp_692 = 2131165995;
        public static int dp_693 = 2131165996;
        public static int dp_694 = 2131165997;
        public static int dp_695 = 2131165998;
        public static int dp_696 = 2131165999;
        public static int dp_697 = 2131166000;
        public static int dp_698 = 2131166001;
        public static int dp_699 = 2131166002;
        /**
         * dp_7 sits after dp_699 and before dp_70. The shorter name sorts first among names
         * sharing the prefix "dp_7".
         */
        public static int dp_7 = 2131166003;
        public static int dp_70 = 2131166004;
        /**
         * The three-digit run starting with 7 ends at dp_720. After it come dp_73 through dp_76
         * and then dp_764, all still in text order and still stepping by one.
         */
        public static int dp_700 = 2131166005;
        public static int dp_701 = 2131166006;
        public static int dp_702 = 2131166007;
        public static int dp_703 = 2131166008;
        public static int dp_704 = 2131166009;
        public static int dp_705 = 2131166010;
        public static int dp_706 = 2131166011;
        public static int dp_707 = 2131166012;
        public static int dp_708 = 2131166013;
        public static int dp_709 = 2131166014;
        public static int dp_71 = 2131166015;
        public static int dp_710 = 2131166016;
        public static int dp_711 = 2131166017;
        public static int dp_712 = 2131166018;
        public static int dp_713 = 2131166019;
        public static int dp_714 = 2131166020;
        public static int dp_715 = 2131166021;
        public static int dp_716 = 2131166022;
        public static int dp_717 = 2131166023;
        public static int dp_718 = 2131166024;
        public static int dp_719 = 2131166025;
        public static int dp_72 = 2131166026;
        public static int dp_720 = 2131166027;
        public static int dp_73 = 2131166028;
        public static int dp_74 = 2131166029;
        public static int dp_75 = 2131166030;
        public static int dp_76 = 2131166031;
        /**
         * dp_764 falls between dp_76 and dp_77 under text ordering. Its value 2131166032 is one
         * above dp_76, and dp_77 continues at 2131166033.
         */
        public static int dp_764 = 2131166032;
        public static int dp_77 = 2131166033;
        public static int dp_78 = 2131166034;
        public static int dp_79 = 2131166035;
        public static int dp_8 = 2131166036;
        public static int dp_80 = 2131166037;
        public static int dp_81 = 2131166038;
        public static int dp_82 = 2131166039;
        public static int dp_83 = 2131166040;
        public static int dp_84 = 2131166041;
        public static int dp_85 = 2131166042;
        public static int dp_86 = 2131166043;
        public static int dp_87 = 2131166044;
        public static int dp_88 = 2131166045;
        public static int dp_89 = 2131166046;
        /**
         * dp_9 comes after dp_89 and before dp_90. The shorter name sorts first among names
         * starting with "dp_9".
         */
        public static int dp_9 = 2131166047;
        public static int dp_90 = 2131166048;
        public static int dp_91 = 2131166049;
        public static int dp_92 = 2131166050;
        public static int dp_93 = 2131166051;
        public static int dp_94 = 2131166052;
        public static int dp_95 = 2131166053;
        public static int dp_96 = 2131166054;
        public static int dp_97 = 2131166055;
        public static int dp_98 = 2131166056;
        public static int dp_99 = 2131166057;
        /**
         * The letter m sorts after every digit, so the dp_m_ entries come last in the dp_ block,
         * starting right after dp_99. Inside this group the same text ordering applies: dp_m_10
         * and dp_m_12 come before dp_m_2, and dp_m_20 and dp_m_30 come before dp_m_5.
         */
        public static int dp_m_1 = 2131166058;
        public static int dp_m_10 = 2131166059;
        public static int dp_m_12 = 2131166060;
        public static int dp_m_2 = 2131166061;
        public static int dp_m_20 = 2131166062;
        public static int dp_m_30 = 2131166063;
        public static int dp_m_5 = 2131166064;
        public static int dp_m_60 = 2131166065;
        /**
         * dp_m_8 holds 2131166066, the highest value in the dp_ block. The sequence of consecutive
         * values for dp_ names ends here.
         */
        public static int dp_m_8 = 2131166066;
        /**
         * The sp_ block does not continue the dp_ numbering. sp_10 is 2131166690, which is 624
         * above dp_m_8. Never derive an identifier by adding an offset across the two prefixes.
         * Within the sp_ block, values again rise by one in text order of the names.
         */
        public static int sp_10 = 2131166690;
        public static int sp_11 = 2131166691;
        public static int sp_12 = 2131166692;
        public static int sp_13 = 2131166693;
        public static int sp_14 = 2131166694;
        public static int sp_15 = 2131166695;
        public static int sp_16 = 2131166696;
        public static int sp_17 = 2131166697;
        public static int sp_18 = 2131166698;
        public static int sp_19 = 2131166699;
        public static int sp_20 = 2131166700;
        public static int sp_21 = 2131166701;
        public static int sp_22 = 2131166702;
        public static int sp_23 = 2131166703;
        public static int sp_24 = 2131166704;
        public static int sp_25 = 2131166705;
        public static int sp_28 = 2131166706;
        public static int sp_30 = 2131166707;
        public static int sp_32 = 2131166708;
        public static int sp_34 = 2131166709;
        public static int sp_36 = 2131166710;
        public static int sp_38 = 2131166711;
        public static int sp_40 = 2131166712;
        public static int sp_42 = 2131166713;
        public static int sp_48 = 2131166714;
        /**
         * sp_6 through sp_9 sort after sp_48 because a leading 6, 7, 8 or 9 compares higher than 1
         * to 4. This keeps the single-digit names at the end of the sp_ block, with values from
         * 2131166715 up to 2131166718.
         */
        public static int sp_6 = 2131166715;
        public static int sp_7 = 2131166716;
        public static int sp_8 = 2131166717;
        public static int sp_9 = 2131166718;

        /**
         * The private constructor stops dimen from being instantiated. All access goes through its
         * static fields.
         */
        private dimen() {
        }
    }
}
