#!/bin/sh
# Stand-in driver package for the token "SafeNet eToken" (made for this project; it installs nothing real).
# inst, upd and rep create, and del removes, the file the program checks for to see this token's software
# installed (DriverSelectListener): its Windows path, taken as one file name in the current working directory.
# Usage: sh safenet-etoken.sh inst|upd|del|rep
f='C:\Program Files\SafeNet\Authentication\SAC\SACHelp.pdf'
case "$1" in
  inst|upd|rep) echo "SafeNet eToken driver 1.0" > "$f" && echo "SafeNet eToken: $1 done" ;;
  del) rm -f "$f" && echo "SafeNet eToken: removed" ;;
  *) echo "usage: $0 inst|upd|del|rep" >&2; exit 2 ;;
esac
