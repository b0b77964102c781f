#!/bin/sh
# Stand-in driver package for the token "ACS CryptoMate" (made for this project; it installs nothing real).
# inst, upd and rep create, and del removes, the file the program checks for to see this token's software
# installed (DriverSelectListener): its Windows path, taken as one file name in the current working directory.
# Usage: sh acs-cryptomate.sh inst|upd|del|rep
f='C:\Program Files\Advanced Card Systems Ltd\ACOS5-CryptoMate Admin Client Kit\Tools\ACSCMU.exe'
case "$1" in
  inst|upd|rep) echo "ACS CryptoMate driver 1.0" > "$f" && echo "ACS CryptoMate: $1 done" ;;
  del) rm -f "$f" && echo "ACS CryptoMate: removed" ;;
  *) echo "usage: $0 inst|upd|del|rep" >&2; exit 2 ;;
esac
