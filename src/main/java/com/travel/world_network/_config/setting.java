/*
 * Constant strings shared across the app: a phone number, a site root address, a promotional
 * description and the addresses of the booking and payment pages. WebviewFragment picks one of the
 * addresses from a numeric menu code and loads it.
 */
package com.travel.world_network._config;

/**
 * Interface fields are implicitly public, static and final, so each value is a compile-time
 * constant that callers read directly, as in setting.TIKET_PESAWAT.
 */
public interface setting {
    //STRING
    String NO_HP = "081200000000";

    String URL_ROOT = "http://wisata-contoh.example/";


    String TENTANG_KAMI = "Di website resmi Wisata Contoh Kini Buka Usaha Tour&Travel semudah Membuka Laptop Anda bersama “Wisata Contoh”. Siapa pun,dimanapun Anda bisa dengan mudah menjalankan usaha ini dengan system reservasi online, bisa cek jadwal, cek harga, melihat jumlah seat yang tersedia, booking,Issued tiket secara online dan realtime 24 jam serta cetak tiket pesawat langsung di tempat Anda. Buat pakai sendiri / buat Usaha PASTI UNTUNG. Harga “Wisata Contoh” di jamin lebih murah dari website Airlinenya*  SILAKAN BUKTIKAN";
    /**
     * RENTAL_CAR, USAHA and KONTAK hold the same value as URL_ROOT, so menu codes 5, 10, 11 and 12
     * in WebviewFragment all open the same page.
     */
    String RENTAL_CAR = "http://wisata-contoh.example/";
    String USAHA = "http://wisata-contoh.example/";
    String KONTAK = "http://wisata-contoh.example/";


    /**
     * These four booking entries share one base address and differ only in the d parameter value.
     */
    String TIKET_KERETA = "https://booking.mitra.example/booking/flights/page/formagen.php?s=wisata-contoh.example&d=antarjemput-registeragen-bustravel-hotel-pesawat";
    String TIKET_BUS = "https://booking.mitra.example/booking/flights/page/formagen.php?s=wisata-contoh.example&d=kereta-antarjemput-registeragen-pesawat-hotel";
    String TIKET_PESAWAT = "https://booking.mitra.example/booking/flights/page/formagen.php?s=wisata-contoh.example&d=kereta-antarjemput-registeragen-bustravel-hotel";
    String VOUCHER_HOTEL = "https://booking.mitra.example/booking/flights/page/formagen.php?s=wisata-contoh.example&d=kereta-antarjemput-registeragen-pesawat-bustravel";
    String PAKET_TOUR = "https://tour.mitra.example/?s=tour.mitra.example?s=wisata-contoh.example";
    String JUAL_PULSA = "https://transaksi.mitra.example/pulsa/?s=wisata-contoh.example";
    String PPOB = "https://transaksi.mitra.example/ppob/?s=wisata-contoh.example";
    String UMROH = "https://mitra.example/umroh/index.php?=wisata-contoh.example";

}
