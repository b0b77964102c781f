#!/bin/sh
# Stand-in driver package for the token "JaCarta" (made for this project; it installs nothing real).
# inst, upd and rep create, and del removes, the file the program checks for to see this token's software
# installed (DriverSelectListener): its Windows path, taken as one file name in the current working directory.
# Usage: sh jacarta.sh inst|upd|del|rep
f='C:\Program Files\JaCarta Unified Client\JaCartaUC.exe'
case "$1" in
  inst|upd|rep) echo "JaCarta driver 1.0" > "$f" && echo "JaCarta: $1 done" ;;
  del) rm -f "$f" && echo "JaCarta: removed" ;;
  *) echo "usage: $0 inst|upd|del|rep" >&2; exit 2 ;;
esac
